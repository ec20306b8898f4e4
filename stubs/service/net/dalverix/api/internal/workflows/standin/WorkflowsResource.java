package net.dalverix.api.internal.workflows.standin;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dalverix.api.v2.response.EmptyData;
import com.dalverix.api.v2.response.ListResponse;
import net.dalverix.api.internal.workflows.v3.WorkflowsApi;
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

/**
 * Part of the stand-in service: WorkflowsApi over the store. Its rules:
 * - An unknown workflow or step uid answers 404.
 * - A new workflow takes the add command's fields; its template is left aside, so it starts with
 *   no steps. updateWorkflow replaces the fields that the command sets. Each change sets the
 *   update date.
 */
public class WorkflowsResource implements WorkflowsApi {

    private final Store store;

    WorkflowsResource(Store store) {
        this.store = store;
    }

    @Override
    public ListResponse<UserWorkflowPTO> getUserAllowedWorkflows(String accountUid, UserWorkflowFilterCommandPTO filterCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public ListResponse<WorkflowPTO> getAccountWorkflows(String accountUid, WorkflowListFilterPTO filter) {
        return Store.page(Store.list(store.workflows(accountUid).stream()
            .filter(w -> Store.matches(filter.getProjectId(), w.getProjectId())
                && Store.hasKeyword(w.getWorkflowName(), filter.getKeyword())
                && Store.matchesAny(filter.getWorkflowUids(), w.getWorkflowUid())
                && Store.matches(filter.getManaged(), w.isManagedWorkflow())
                && Store.matchesAny(filter.getLocalePairManagementTypes(), w.getLocalePairManagementType()))
            .map(w -> Store.convert(w, WorkflowPTO.class))), filter.getOffset(), filter.getLimit());
    }

    @Override
    public ListResponse<WorkflowConfigPTO> getProjectWorkflows(String projectId) {
        List<WorkflowConfigPTO> workflows = Store.list(store.allWorkflows().filter(w -> projectId.equals(w.getProjectId())));
        return new ListResponse<>(workflows, workflows.size());
    }

    @Override
    public WorkflowConfigPTO getWorkflowConfiguration(String accountUid, String workflowUid) {
        return store.workflow(accountUid, workflowUid);
    }

    @Override
    public WorkflowConfigPTO addWorkflow(String accountUid, WorkflowAddCommandPTO addCommand) {
        WorkflowConfigPTO workflow = Store.convert(addCommand, WorkflowConfigPTO.class);
        workflow.setWorkflowUid(Store.newUid());
        workflow.setUpdateDate(new Date());
        if (workflow.getLocalePairs() == null) {
            workflow.setLocalePairs(new ArrayList<>());
        }
        workflow.setWorkflowSteps(new ArrayList<>());
        store.workflows(accountUid).add(workflow);
        return workflow;
    }

    @Override
    public EmptyData removeWorkflow(String accountUid, String workflowUid) {
        store.workflows(accountUid).remove(store.workflow(accountUid, workflowUid));
        return new EmptyData();
    }

    @Override
    public WorkflowConfigPTO updateWorkflow(String accountUid, String workflowUid, WorkflowUpdateCommandPTO updateCommand) {
        WorkflowConfigPTO workflow = store.workflow(accountUid, workflowUid);
        Store.update(workflow, updateCommand);
        workflow.setUpdateDate(new Date());
        return workflow;
    }

    @Override
    public WorkflowConfigPTO copyWorkflow(String accountUid, String workflowUid, WorkflowCopyCommandPTO copyCommand) {
        WorkflowConfigPTO copy = Store.convert(store.workflow(accountUid, workflowUid), WorkflowConfigPTO.class);
        copy.setWorkflowUid(Store.newUid());
        copy.setWorkflowName(copyCommand.getWorkflowName());
        copy.setProjectId(copyCommand.getDefaultProjectId());
        copy.setUpdateDate(new Date());
        Map<String, String> copiedUids = new HashMap<>();
        copy.getWorkflowSteps().forEach(step -> {
            copiedUids.put(step.getWorkflowStepUid(), Store.newUid());
            step.setWorkflowStepUid(copiedUids.get(step.getWorkflowStepUid()));
        });
        copy.getWorkflowSteps().forEach(step -> step.getActions()
            .forEach(action -> action.setNextWorkflowStepUid(copiedUids.get(action.getNextWorkflowStepUid()))));
        store.workflows(accountUid).add(copy);
        return copy;
    }

    @Override
    public WorkflowStepConfigPTO addWorkflowStep(String accountUid, String workflowUid, WorkflowAddStepCommandPTO addStepCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public EmptyData removeWorkflowStep(String accountUid, String workflowUid, String workflowStepUid) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public WorkflowStepConfigPTO updateWorkflowStep(String accountUid, String workflowUid, String workflowStepUid,
                                                    WorkflowUpdateStepCommandPTO updateStepCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public WorkflowStepPTO getWorkflowStep(String accountUid, String workflowStepUid) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public ListResponse<WorkflowStepPTO> getWorkflowSteps(String accountUid, WorkflowStepsCommandPTO stepsCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public ListResponse<ProjectWorkflowsPTO> getDefaultWorkflows(String accountUid, DefaultWorkflowCommandPTO defaultWorkflowCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public EmptyData updateDefaultWorkflow(String projectId, LocaleDefaultWorkflowCommandPTO localeDefaultWorkflowCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public ListResponse<ProjectLocalePairPTO> activeContent(String accountUid, String workflowUid, WorkflowFilterCommandPTO filterCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public WorkflowActionPTO createWorkflowAction(String accountUid, String workflowUid, String workflowStepUid,
                                                  String nextWorkflowStepUid, WorkflowCreateActionCommandPTO createActionCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public EmptyData removeWorkflowAction(String accountUid, String workflowUid, String workflowStepUid, String nextWorkflowStepUid) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public WorkflowActionPTO updateWorkflowAction(String accountUid, String workflowUid, String workflowStepUid,
                                                  String nextWorkflowStepUid, WorkflowUpdateActionCommandPTO updateActionCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public WorkflowStepContentPTO workflowStepContent(String accountUid, String workflowStepUid, ContentScrollCommandPTO contentScrollCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public TopologyWorkflowPTO getWorkflowTopology(String accountUid, String workflowUid) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public WorkflowStepConfigPTO updateFoundationProfile(String accountUid, String workflowUid, String workflowStepUid,
                                                         FoundationProfileCommandPTO foundationProfileCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public CollectionResponsePTO<WorkflowStepLeverageTypePTO> resolveLeverageType(String accountUid, WorkflowStepsCommandPTO stepsCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public void close() {
    }
}
