/*
 * Declares a JAX-RS client interface with one JSON GET call that lists a project's workflows. It
 * extends AutoCloseable, so an instance can be closed once its calls are done.
 */
package net.dalverix.api.internal.workflows.v2;

import com.dalverix.api.v2.response.ListResponse;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import net.dalverix.api.internal.workflows.v2.pto.Workflow;

@Path("/workflows-api/v2")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public interface WorkflowsApiV2 extends AutoCloseable {
	/**
	 * The projectId argument fills the path template, giving
	 * /workflows-api/v2/projects/{projectId}/workflows.
	 */
	@GET
	@Path("/projects/{projectId}/workflows")
	ListResponse<Workflow> getWorkflows(@PathParam("projectId") String projectId);
}
