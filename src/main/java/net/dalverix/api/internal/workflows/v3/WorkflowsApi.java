/*
 * Declares the workflow v3 HTTP endpoints as a JAX-RS interface. Each method's @Path template is
 * appended to the class-level root, and its @PathParam arguments fill the braces of that template.
 * The one unannotated argument, where present, is sent as the JSON request body. Paths are scoped
 * either by accountUid or by projectId, and several reads use POST so that a filter or scroll
 * command can travel in the body. The methods share no state beyond the path constants, so no call
 * order is needed, and extending AutoCloseable lets an instance be used in try-with-resources.
 */
package net.dalverix.api.internal.workflows.v3;

import com.dalverix.api.v2.response.EmptyData;
import com.dalverix.api.v2.response.ListResponse;

import javax.ws.rs.BeanParam;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;

import net.dalverix.api.internal.workflows.v3.pto.CollectionResponsePTO;
import net.dalverix.api.internal.workflows.v3.pto.ContentScrollCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.DefaultWorkflowCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.FoundationProfileCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.LocaleDefaultWorkflowCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.ProjectLocalePairPTO;
import net.dalverix.api.internal.workflows.v3.pto.ProjectWorkflowsPTO;
import net.dalverix.api.internal.workflows.v3.pto.TopologyWorkflowPTO;
import net.dalverix.api.internal.workflows.v3.pto.UserWorkflowFilterCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.UserWorkflowPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowActionPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAddCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAddStepCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowConfigPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowCopyCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowCreateActionCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowFilterCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowListFilterPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepConfigPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepContentPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepLeverageTypePTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepsCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowUpdateActionCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowUpdateCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowUpdateStepCommandPTO;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;

/**
 * Dalverix workflow Api.
 */
@Path(WorkflowsApi.WORKFLOW_API_V3_ROOT)
@Produces(APPLICATION_JSON)
@Consumes(APPLICATION_JSON)
public interface WorkflowsApi extends AutoCloseable {

    /**
     * Class-level prefix for every method path; for example, getWorkflowStep with accountUid a1
     * and workflowStepUid s9 resolves to /workflows-api/v3/accounts/a1/steps/s9.
     */
    String WORKFLOW_API_V3_ROOT = "/workflows-api/v3";
    String WORKFLOW_API_V3_WORKFLOWS = "/accounts/{accountUid}/workflows";
    String WORKFLOW_API_V3_AUTHORIZATION_PROJECTS = "/accounts/{accountUid}/authorization/projects";
    String WORKFLOW_API_V3_AUTHORIZATION_WORKFLOWS = "/projects/{projectId}/authorization/workflows";
    /**
     * Collection path shared by getAccountWorkflows (GET) and addWorkflow (POST); the HTTP method
     * alone decides which of the two operations the server runs.
     */
    String WORKFLOW_API_V3_CONFIG_WORKFLOWS = "/accounts/{accountUid}/configuration/workflows";
    /**
     * Used by resolveLeverageType, which posts the same WorkflowStepsCommandPTO body type that
     * getWorkflowSteps sends to a different path.
     */
    String WORKFLOW_API_V3_RESOLVE_LEVERAGE_TYPE = "/accounts/{accountUid}/configuration/steps-leverage-type";
    /**
     * Project-scoped path identified only by projectId, with no accountUid segment.
     */
    String WORKFLOW_API_V3_PROJECT_CONFIG_WORKFLOWS = "/projects/{projectId}/configuration/workflows";
    /**
     * Target of updateDefaultWorkflow, the only project-scoped write in this interface.
     */
    String WORKFLOW_API_V3_PROJECT_DEFAULT_WORKFLOW = "/projects/{projectId}/configuration/default-workflow";
    String WORKFLOW_API_V3_WORKFLOW = "/accounts/{accountUid}/workflows/{workflowUid}";
    /**
     * Single-workflow path shared by getWorkflowConfiguration, removeWorkflow and updateWorkflow,
     * which differ only in HTTP method.
     */
    String WORKFLOW_API_V3_CONFIG_WORKFLOW = "/accounts/{accountUid}/configuration/workflows/{workflowUid}";
    /**
     * Copy sub-resource of the workflow addressed by workflowUid, posted to by copyWorkflow.
     */
    String WORKFLOW_API_V3_CONFIG_WORKFLOW_COPY = "/accounts/{accountUid}/configuration/workflows/{workflowUid}/copy";
    /**
     * Steps collection under one workflow, posted to by addWorkflowStep.
     */
    String WORKFLOW_API_V3_CONFIG_WORKFLOW_STEPS = "/accounts/{accountUid}/configuration/workflows/{workflowUid}/steps";
    /**
     * Shared by removeWorkflowStep and updateWorkflowStep; the step is addressed through its
     * workflow, unlike WORKFLOW_API_V3_WORKFLOW_STEP, which has no workflow segment.
     */
    String WORKFLOW_API_V3_CONFIG_WORKFLOW_STEP = "/accounts/{accountUid}/configuration/workflows/{workflowUid}/steps/{workflowStepUid}";
    /**
     * Account-level steps path with no workflow segment, used by getWorkflowSteps.
     */
    String WORKFLOW_API_V3_WORKFLOW_STEPS = "/accounts/{accountUid}/steps";
    String WORKFLOW_API_V3_WORKFLOW_STEP = "/accounts/{accountUid}/steps/{workflowStepUid}";
    /**
     * Content sub-path of an account-level step, posted to by workflowStepContent.
     */
    String WORKFLOW_API_V3_WORKFLOW_STEP_CONTENT = "/accounts/{accountUid}/steps/{workflowStepUid}/content";
    String WORKFLOW_API_V3_DEFAULT_WORKFLOWS = "/accounts/{accountUid}/default-workflows";
    String WORKFLOW_API_V3_WORKFLOW_ACTIVE_CONTENT = "/accounts/{accountUid}/workflows/{workflowUid}/active-content";
    String WORKFLOW_API_V3_ORCHESTRATION_TRIGGER = "/accounts/{accountUid}/orchestration/trigger";
    String WORKFLOW_API_V3_CONFIG_WORKFLOW_ACTIONS = "/accounts/{accountUid}/configuration/workflows/{workflowUid}/steps/{workflowStepUid}/actions";
    /**
     * Action path ending in {nextWorkflowStepUid}, so an action is addressed by its step and its
     * next step together; createWorkflowAction, updateWorkflowAction and removeWorkflowAction all
     * use it.
     */
    String WORKFLOW_API_V3_CONFIG_WORKFLOW_ACTION = "/accounts/{accountUid}/configuration/workflows/{workflowUid}/steps/{workflowStepUid}/actions/{nextWorkflowStepUid}";
    String WORKFLOW_API_V3_CONFIG_WORKFLOW_TOPOLOGY = "/accounts/{accountUid}/configuration/workflows/{workflowUid}/topology";
    String WORKFLOW_API_V3_CONFIG_WORKFLOW_STEP_FOUNDATION = "/accounts/{accountUid}/configuration/workflows/{workflowUid}/steps/{workflowStepUid}/foundation";

    /**
     * Uses POST so that the UserWorkflowFilterCommandPTO can be sent as a JSON body, even though
     * the call returns a list.
     */
    @POST
    @Path(WORKFLOW_API_V3_WORKFLOWS)
    ListResponse<UserWorkflowPTO> getUserAllowedWorkflows(@PathParam("accountUid") String accountUid,
                                                          UserWorkflowFilterCommandPTO filterCommand);

    @GET
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOWS)
    ListResponse<WorkflowPTO> getAccountWorkflows(@PathParam("accountUid") String accountUid,
                                                  @BeanParam WorkflowListFilterPTO filter);

    /**
     * Only projectId is passed; results are WorkflowConfigPTO, not the WorkflowPTO that
     * getAccountWorkflows returns.
     */
    @GET
    @Path(WORKFLOW_API_V3_PROJECT_CONFIG_WORKFLOWS)
    ListResponse<WorkflowConfigPTO> getProjectWorkflows(@PathParam("projectId") String projectId);

    /**
     * GET on the single-workflow path, returning the same WorkflowConfigPTO type that addWorkflow,
     * updateWorkflow and copyWorkflow return.
     */
    @GET
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW)
    WorkflowConfigPTO getWorkflowConfiguration(@PathParam("accountUid") String accountUid,
                                               @PathParam("workflowUid") String workflowUid);

    /**
     * POST to the collection with an addCommand body; the response is a WorkflowConfigPTO rather
     * than EmptyData.
     */
    @POST
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOWS)
    WorkflowConfigPTO addWorkflow(@PathParam("accountUid") String accountUid, WorkflowAddCommandPTO addCommand);

    /**
     * Sends no body and returns EmptyData, so the caller gets no workflow back.
     */
    @DELETE
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW)
    EmptyData removeWorkflow(@PathParam("accountUid") String accountUid, @PathParam("workflowUid") String workflowUid);

    /**
     * PUT with an updateCommand body on the same path that removeWorkflow sends DELETE to.
     */
    @PUT
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW)
    WorkflowConfigPTO updateWorkflow(@PathParam("accountUid") String accountUid,
                                     @PathParam("workflowUid") String workflowUid,
                                     WorkflowUpdateCommandPTO updateCommand);

    /**
     * POST with a WorkflowCopyCommandPTO body to the copy sub-path, returning a WorkflowConfigPTO.
     */
    @POST
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW_COPY)
    WorkflowConfigPTO copyWorkflow(@PathParam("accountUid") String accountUid,
                                   @PathParam("workflowUid") String workflowUid,
                                   WorkflowCopyCommandPTO copyCommand);

    /**
     * POST to the steps collection, returning a WorkflowStepConfigPTO, the type that
     * updateWorkflowStep and updateFoundationProfile also return.
     */
    @POST
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW_STEPS)
    WorkflowStepConfigPTO addWorkflowStep(@PathParam("accountUid") String accountUid,
                                          @PathParam("workflowUid") String workflowUid,
                                          WorkflowAddStepCommandPTO addStepCommand);

    /**
     * All three path parameters are needed to fill the step template; no body is sent.
     */
    @DELETE
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW_STEP)
    EmptyData removeWorkflowStep(@PathParam("accountUid") String accountUid,
                                 @PathParam("workflowUid") String workflowUid,
                                 @PathParam("workflowStepUid") String workflowStepUid);

    /**
     * PUT on the same step path that removeWorkflowStep deletes, with an updateStepCommand body.
     */
    @PUT
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW_STEP)
    WorkflowStepConfigPTO updateWorkflowStep(@PathParam("accountUid") String accountUid,
                                             @PathParam("workflowUid") String workflowUid,
                                             @PathParam("workflowStepUid") String workflowStepUid,
                                             WorkflowUpdateStepCommandPTO updateStepCommand);

    /**
     * Reads a step by account and step uid alone through the account-level path, returning
     * WorkflowStepPTO rather than WorkflowStepConfigPTO.
     */
    @GET
    @Path(WORKFLOW_API_V3_WORKFLOW_STEP)
    WorkflowStepPTO getWorkflowStep(@PathParam("accountUid") String accountUid,
                                    @PathParam("workflowStepUid") String workflowStepUid);

    /**
     * POST carries WorkflowStepsCommandPTO as the body and returns a ListResponse of
     * WorkflowStepPTO.
     */
    @POST
    @Path(WORKFLOW_API_V3_WORKFLOW_STEPS)
    ListResponse<WorkflowStepPTO> getWorkflowSteps(@PathParam("accountUid") String accountUid,
                                                   WorkflowStepsCommandPTO stepsCommand);

    /**
     * POST with a DefaultWorkflowCommandPTO body, returning a ListResponse of ProjectWorkflowsPTO.
     */
    @POST
    @Path(WORKFLOW_API_V3_DEFAULT_WORKFLOWS)
    ListResponse<ProjectWorkflowsPTO> getDefaultWorkflows(@PathParam("accountUid") String accountUid,
                                                          DefaultWorkflowCommandPTO defaultWorkflowCommand);

    /**
     * PUT without accountUid; the locale command body is the only input besides projectId, and
     * EmptyData is returned.
     */
    @PUT
    @Path(WORKFLOW_API_V3_PROJECT_DEFAULT_WORKFLOW)
    EmptyData updateDefaultWorkflow(@PathParam("projectId") String projectId,
                                    LocaleDefaultWorkflowCommandPTO localeDefaultWorkflowCommand);

    /**
     * POST with a WorkflowFilterCommandPTO body to a workflow's active-content path, returning a
     * ListResponse of ProjectLocalePairPTO.
     */
    @POST
    @Path(WORKFLOW_API_V3_WORKFLOW_ACTIVE_CONTENT)
    ListResponse<ProjectLocalePairPTO> activeContent(@PathParam("accountUid") String accountUid,
                                                     @PathParam("workflowUid") String workflowUid,
                                                     WorkflowFilterCommandPTO filterCommand);

    @POST
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW_ACTION)
    WorkflowActionPTO createWorkflowAction(@PathParam("accountUid") String accountUid,
                                           @PathParam("workflowUid") String workflowUid,
                                           @PathParam("workflowStepUid") String workflowStepUid,
                                           @PathParam("nextWorkflowStepUid") String nextWorkflowStepUid,
                                           WorkflowCreateActionCommandPTO createActionCommand);

    /**
     * Takes the same four path parameters as createWorkflowAction, sends no body, and returns
     * EmptyData.
     */
    @DELETE
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW_ACTION)
    EmptyData removeWorkflowAction(@PathParam("accountUid") String accountUid,
                                   @PathParam("workflowUid") String workflowUid,
                                   @PathParam("workflowStepUid") String workflowStepUid,
                                   @PathParam("nextWorkflowStepUid") String nextWorkflowStepUid);

    /**
     * PUT on the same action path, with a WorkflowUpdateActionCommandPTO body, returning the
     * WorkflowActionPTO type that createWorkflowAction also returns.
     */
    @PUT
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW_ACTION)
    WorkflowActionPTO updateWorkflowAction(@PathParam("accountUid") String accountUid,
                                           @PathParam("workflowUid") String workflowUid,
                                           @PathParam("workflowStepUid") String workflowStepUid,
                                           @PathParam("nextWorkflowStepUid") String nextWorkflowStepUid,
                                           WorkflowUpdateActionCommandPTO updateActionCommand);

    /**
     * POST with a ContentScrollCommandPTO body, returning a single WorkflowStepContentPTO rather
     * than a ListResponse.
     */
    @POST
    @Path(WORKFLOW_API_V3_WORKFLOW_STEP_CONTENT)
    WorkflowStepContentPTO workflowStepContent(@PathParam("accountUid") String accountUid,
                                               @PathParam("workflowStepUid") String workflowStepUid,
                                               ContentScrollCommandPTO contentScrollCommand);

    /**
     * GET on the topology sub-path of a workflow; no body is sent.
     */
    @GET
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW_TOPOLOGY)
    TopologyWorkflowPTO getWorkflowTopology(@PathParam("accountUid") String accountUid,
                                            @PathParam("workflowUid") String workflowUid);

    /**
     * PUT to the foundation sub-path of a step, with a FoundationProfileCommandPTO body.
     */
    @PUT
    @Path(WORKFLOW_API_V3_CONFIG_WORKFLOW_STEP_FOUNDATION)
    WorkflowStepConfigPTO updateFoundationProfile(@PathParam("accountUid") String accountUid,
                                                  @PathParam("workflowUid") String workflowUid,
                                                  @PathParam("workflowStepUid") String workflowStepUid,
                                                  FoundationProfileCommandPTO foundationProfileCommand);

    /**
     * The only method here that returns CollectionResponsePTO instead of ListResponse.
     */
    @POST
    @Path(WORKFLOW_API_V3_RESOLVE_LEVERAGE_TYPE)
    CollectionResponsePTO<WorkflowStepLeverageTypePTO> resolveLeverageType(@PathParam("accountUid") String accountUid,
                                                                           WorkflowStepsCommandPTO stepsCommand);
}
