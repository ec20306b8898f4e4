/*
 * Enumerates workflow action kinds as bare constants, with no fields or methods beyond what every
 * Java enum has.
 */
package net.dalverix.api.internal.workflows.v3.pto;

public enum WorkflowActionTypePTO {
    TRANSLATION_SUBMITTED,
    EDIT,
    REVIEW,
    MOVE,
    REJECT,
    POST_MACHINE_REVISION,
    DECISION,
    MONOLINGUAL_REVIEW,
    TRANSCREATION_SUBMITTED,
    TRANSCREATION_REVIEW,
    POST_MACHINE_REVISION_PRO,
    QUALITY_EVALUATION,
    QUALITY_EVALUATION_PRO,
    INTERNAL_REVIEW,
    DESKTOP_PUBLISHING,
    TRANSLATION_AIT_SUBMITTED,
    POST_AIT_REVISION,
    BACK_TRANSLATION,
    MEDIA_EDIT
}
