/*
 * One page of searchWorkflows results: items holds only that page, while totalCount counts every
 * match.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;

@Data
public class WorkflowAssignmentSearchPTO implements ResponseData {
    private Integer totalCount;
    private List<WorkflowAssignmentItemPTO> items;
}
