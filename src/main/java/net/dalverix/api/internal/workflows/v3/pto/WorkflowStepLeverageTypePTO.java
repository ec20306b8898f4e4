/*
 * A response payload that pairs a step uid with a leverage type string; @Data generates its
 * accessors.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import lombok.Data;

@Data
public class WorkflowStepLeverageTypePTO implements ResponseData {
    private String workflowStepUid;
    private String leverageType;
}
