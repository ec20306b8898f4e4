/*
 * Fixed set of assignment step types, used to narrow workflow detail requests.
 */
package net.dalverix.api.internal.workflows.v3.pto;

public enum AssignmentStepTypePTO {
    TRANSLATION,
    EDIT,
    LIGHT_POST_EDIT,
    REVIEW,
    INTERNAL_REVIEW,
    AI_REVIEW,
    QUALITY_EVALUATION,
    DESKTOP_PUBLISHING,
    BACK_TRANSLATION
}
