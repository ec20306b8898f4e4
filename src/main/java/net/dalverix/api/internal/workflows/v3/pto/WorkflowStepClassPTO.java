/*
 * Enumerates eleven workflow step classes, and the order of the constants fixes their ordinal
 * values.
 */
package net.dalverix.api.internal.workflows.v3.pto;

public enum WorkflowStepClassPTO {
    AUTHORIZE, PLACEHOLDER, TRANSLATION, POST_TRANSLATION, PUBLISH,
    ADMIN_APPROVAL, ANALYSIS, WORK_APPROVAL, DECISION, SYSTEM, BACK_TRANSLATION
}
