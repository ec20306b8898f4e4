/*
 * Declares a JAX-RS contract for account-scoped workflow assignment lookups: listing assignment
 * step types, searching workflows and fetching workflow details. Each method's path is the root
 * constant joined to a per-account template, and the template's {accountUid} segment binds to the
 * accountUid parameter. Request bodies and results are JSON.
 */
package net.dalverix.api.internal.workflows.v3;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import net.dalverix.api.internal.workflows.v3.pto.AssignmentStepTypesPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentDetailsCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentDetailsPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentSearchCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentSearchPTO;

/**
 * Method paths are appended to this root, so the search URL becomes
 * /workflow-assignments-api/v3/accounts/{accountUid}/workflows.
 */
@Path(WorkflowAssignmentApiV3.WORKFLOW_ASSIGNMENT_API_V3_ROOT)
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public interface WorkflowAssignmentApiV3 extends AutoCloseable {

    String WORKFLOW_ASSIGNMENT_API_V3_ROOT = "/workflow-assignments-api/v3";

    String WORKFLOW_ASSIGNMENT_V3_WORKFLOWS = "/accounts/{accountUid}/workflows";
    String WORKFLOW_ASSIGNMENT_V3_WORKFLOW_DETAILS = "/accounts/{accountUid}/workflow-details";
    String WORKFLOW_ASSIGNMENT_V3_ASSIGNMENT_STEP_TYPES = "/accounts/{accountUid}/assignment-step-types";

    /**
     * This is a read-only lookup, so it uses GET with only the path parameter and no body.
     */
    @GET
    @Path(WORKFLOW_ASSIGNMENT_V3_ASSIGNMENT_STEP_TYPES)
    AssignmentStepTypesPTO assignmentStepTypes(
        @PathParam("accountUid") String accountUid
    );


    /**
     * POST lets the search command travel as a JSON body rather than as query parameters.
     */
    @POST
    @Path(WORKFLOW_ASSIGNMENT_V3_WORKFLOWS)
    WorkflowAssignmentSearchPTO searchWorkflows(
        @PathParam("accountUid") String accountUid,
        WorkflowAssignmentSearchCommandPTO searchCommand
    );


    @POST
    @Path(WORKFLOW_ASSIGNMENT_V3_WORKFLOW_DETAILS)
    WorkflowAssignmentDetailsPTO workflowDetails(
        @PathParam("accountUid") String accountUid,
        WorkflowAssignmentDetailsCommandPTO workflowDetailsCommandPTO
    );
}
