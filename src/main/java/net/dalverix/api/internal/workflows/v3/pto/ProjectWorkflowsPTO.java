/*
 * Response bean pairing one project id with its list of WorkflowLocalesPTO default workflows.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;

@Data
public class ProjectWorkflowsPTO implements ResponseData {
	private String projectId;
	private List<WorkflowLocalesPTO> defaultWorkflows;
}
