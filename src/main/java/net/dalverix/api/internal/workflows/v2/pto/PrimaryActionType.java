/*
 * Names the action types that WorkflowStep matches its primaryActionType string against.
 */
package net.dalverix.api.internal.workflows.v2.pto;

@Deprecated
public enum PrimaryActionType {
	TRANSLATION_SUBMITTED,
	EDIT,
	REVIEW,
	MOVE,
	REJECT,
	POST_MACHINE_REVISION,
	DECISION
}
