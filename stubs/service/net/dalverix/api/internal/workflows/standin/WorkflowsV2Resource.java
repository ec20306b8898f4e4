package net.dalverix.api.internal.workflows.standin;

import java.util.List;
import java.util.Map;

import com.dalverix.api.v2.response.ListResponse;
import net.dalverix.api.internal.workflows.v2.WorkflowsApiV2;
import net.dalverix.api.internal.workflows.v2.pto.Workflow;
import net.dalverix.api.internal.workflows.v2.pto.WorkflowStep;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowConfigPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepConfigPTO;

/**
 * Part of the stand-in service: WorkflowsApiV2 over the store. A step's workflowStepClass is the
 * name of its type and its primaryActionType the type of its primary action. A workflow is its
 * project's default where the project's defaults name it for any target locale.
 */
public class WorkflowsV2Resource implements WorkflowsApiV2 {

    private final Store store;

    WorkflowsV2Resource(Store store) {
        this.store = store;
    }

    @Override
    public ListResponse<Workflow> getWorkflows(String projectId) {
        List<Workflow> workflows = Store.list(store.projectWorkflows(projectId).map(this::toV2));
        return new ListResponse<>(workflows, workflows.size());
    }

    private Workflow toV2(WorkflowConfigPTO workflow) {
        Workflow v2 = Store.convert(workflow, Workflow.class);
        v2.setManaged(workflow.isManagedWorkflow());
        v2.setDefaultProjectWorkflow(store.defaultWorkflows.getOrDefault(workflow.getProjectId(), Map.of())
            .containsValue(workflow.getWorkflowUid()));
        for (int i = 0; i < workflow.getWorkflowSteps().size(); i++) {
            WorkflowStepConfigPTO step = workflow.getWorkflowSteps().get(i);
            WorkflowStep v2Step = v2.getWorkflowSteps().get(i);
            v2Step.setWorkflowStepClass(step.getWorkflowStepType() == null ? null : step.getWorkflowStepType().name());
            v2Step.setPrimaryActionType(Store.primaryAction(step).map(a -> a.getActionType().name()).orElse(null));
        }
        return v2;
    }

    @Override
    public void close() {
    }
}
