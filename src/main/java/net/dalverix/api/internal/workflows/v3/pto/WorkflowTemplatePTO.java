/*
 * Lists five workflow templates as an enum with no fields, known only by name and order.
 */
package net.dalverix.api.internal.workflows.v3.pto;

public enum WorkflowTemplatePTO {

    TRANSLATION_WORKFLOW,
    TRANSCREATION_WORKFLOW,
    AI_TRANSLATION_WORKFLOW,
    AI_HUMAN_IN_LOOP_WORKFLOW,
    MEDIA_TRANSLATION_WORKFLOW;

}
