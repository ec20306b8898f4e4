/*
 * Serializable request body for the workflow details endpoint, holding the workflow, target locale
 * and assignment step type lists sent with it.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class WorkflowAssignmentDetailsCommandPTO implements Serializable {

    private List<String> workflowUids;

    private List<String> targetLocaleIds;

    private List<AssignmentStepTypePTO> assignmentStepTypes;

}
