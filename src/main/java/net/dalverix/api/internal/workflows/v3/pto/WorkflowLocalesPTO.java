/*
 * Response payload, typed as ResponseData, that pairs a workflow's uid and name with its managed
 * flag and locale pairs.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;

@Data
public class WorkflowLocalesPTO implements ResponseData {

    private String workflowUid;
    private String workflowName;
    private boolean managedWorkflow;
    private List<LocalePairPTO> localePairs;
}
