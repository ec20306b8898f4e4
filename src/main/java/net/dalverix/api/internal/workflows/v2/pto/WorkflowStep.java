/*
 * Holds one workflow step with its class and action type kept as raw strings. Two helpers convert
 * those strings to enums on read.
 */
package net.dalverix.api.internal.workflows.v2.pto;

import java.beans.Transient;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.EnumUtils;

@Data
@Deprecated
@NoArgsConstructor
public class WorkflowStep {
	private String workflowStepUid;
	private String workflowStepName;
	private String workflowStepClass;
	private int workflowStepOrder;
	private String primaryActionType;

    /**
     * Returns null for a null or unmatched string, since EnumUtils.getEnum needs an exact name:
     * "TRANSLATION" matches, "translation" does not.
     */
    @Transient
	public WorkflowStepClass getWorkflowStepClassEnum() {
		return EnumUtils.getEnum(WorkflowStepClass.class, getWorkflowStepClass());
	}

	@Transient
	public PrimaryActionType getPrimaryActionTypeEnum() {
		return EnumUtils.getEnum(PrimaryActionType.class, getPrimaryActionType());
	}
}
