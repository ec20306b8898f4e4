/*
 * Lombok @Data bean for one assignment step, whose step type is a plain String, not the
 * AssignmentStepTypePTO enum.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class WorkflowAssignmentStepPTO {

    String workflowStepUid;
    String workflowStepName;
    Integer workflowStepOrder;
    String assignmentStepType;

}
