/*
 * Response body of workflowDetails; the tests read its items in the order the workflow uids were
 * requested.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;

@Data
public class WorkflowAssignmentDetailsPTO implements ResponseData {
    private List<WorkflowAssignmentDetailsItemPTO> items;
}
