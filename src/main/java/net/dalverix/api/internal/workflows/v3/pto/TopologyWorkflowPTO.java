/*
 * Top of a three-level topology, where a workflow holds routes and each route holds an ordered
 * list of steps.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;

@Data
public class TopologyWorkflowPTO implements ResponseData {
	private String workflowUid;
	private String workflowName;
	private boolean managedWorkflow;
	private List<TopologyWorkflowRoutePTO> workflowRoutes;
}
