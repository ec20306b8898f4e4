/*
 * Lombok-generated data holder for one workflow action, returned as response data, giving its
 * type, primary flag and next step uid.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class WorkflowActionPTO implements ResponseData {
    private boolean primary;
    private WorkflowActionTypePTO actionType;
    private String nextWorkflowStepUid;
}
