/*
 * Response bean giving one workflow step uid's translation count, which may be null.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import lombok.Data;

@Data
public class TriggerContentPTO implements ResponseData {
	private String workflowStepUid;
	private Integer translationCount;
}
