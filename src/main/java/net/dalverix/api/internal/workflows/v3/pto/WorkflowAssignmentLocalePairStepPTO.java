/*
 * Lombok data holder pairing a source and target locale with per-step assignment counts for that
 * pair.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.util.List;

import lombok.Data;

@Data
public class WorkflowAssignmentLocalePairStepPTO {
    private String sourceLocaleId;
    private String targetLocaleId;
    private List<WorkflowAssignmentInfoPTO> assignmentInfo;
}
