/*
 * Command payload for adding a workflow step, naming its action type, preceding step uids, next
 * step uid and forceBranch flag; equality includes inherited fields.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class WorkflowAddStepCommandPTO extends WorkflowStepCommandPTO {
    private WorkflowActionTypePTO workflowActionType;
    private List<String> previousWorkflowStepUids;
    private String nextWorkflowStepUid;
    private boolean forceBranch;
}
