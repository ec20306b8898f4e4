/*
 * Carries one workflow from the list response: identifiers, scope flags, locale pairs, steps and
 * content type. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package net.dalverix.api.internal.workflows.v2.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Deprecated
@NoArgsConstructor
public class Workflow implements ResponseData {
	private String workflowUid;
	private String workflowName;
	private boolean defaultProjectWorkflow;
	private boolean accountLevel;
	private String projectId;
	private List<LocalePair> localePairs;
	private List<WorkflowStep> workflowSteps;
	private String contentTypeUid;
	private boolean managed;
}
