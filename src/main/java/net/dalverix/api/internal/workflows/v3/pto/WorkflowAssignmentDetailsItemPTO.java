/*
 * Lombok-generated data holder, usable as response data, describing one workflow's assignment
 * details: its identity, content type, locale-pair management mode, tags, and its assignments per
 * step and per locale pair.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;

@Data
public class WorkflowAssignmentDetailsItemPTO implements ResponseData {
    private String workflowUid;
    private String workflowName;
    private String contentTypeUid;
    private LocalePairManagementTypePTO localePairManagementType;
    private List<String> workflowTags;
    private List<WorkflowAssignmentStepPTO> assignmentSteps;
    /**
     * Each entry pairs a source and target locale with per-step user and agency counts.
     */
    private List<WorkflowAssignmentLocalePairStepPTO> localePairStepAssignments;
}
