package net.dalverix.api.internal.workflows.v2.pto;

/**
 * Names the step classes matched by getWorkflowStepClassEnum.
 */
@Deprecated
public enum WorkflowStepClass {
	TRANSLATION,
	POST_TRANSLATION,
	PUBLISH,
	ADMIN_APPROVAL,
	ANALYSIS,
	WORK_APPROVAL,
	DECISION
}
