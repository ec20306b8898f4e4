/*
 * Links one workflow step uid to user and agency counts, boxed so either may be null.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import lombok.Data;

@Data
public class WorkflowAssignmentInfoPTO {
    private String workflowStepUid;
    private Integer userCount;
    private Integer agencyCount;
}
