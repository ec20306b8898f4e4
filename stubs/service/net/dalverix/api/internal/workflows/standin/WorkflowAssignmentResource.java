package net.dalverix.api.internal.workflows.standin;

import java.util.Objects;

import net.dalverix.api.internal.workflows.v3.WorkflowAssignmentApiV3;
import net.dalverix.api.internal.workflows.v3.pto.AssignmentStepTypePTO;
import net.dalverix.api.internal.workflows.v3.pto.AssignmentStepTypesPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentDetailsCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentDetailsPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentSearchCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentSearchPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepConfigPTO;
import org.apache.commons.lang3.EnumUtils;

/**
 * Part of the stand-in service: WorkflowAssignmentApiV3 over the store. A step's assignment step
 * type is the AssignmentStepTypePTO named like its type or, failing that, like its primary
 * action's type; a step with neither has none.
 */
public class WorkflowAssignmentResource implements WorkflowAssignmentApiV3 {

    private final Store store;

    WorkflowAssignmentResource(Store store) {
        this.store = store;
    }

    @Override
    public AssignmentStepTypesPTO assignmentStepTypes(String accountUid) {
        return new AssignmentStepTypesPTO(Store.list(store.workflows(accountUid).stream()
            .flatMap(w -> w.getWorkflowSteps().stream()).map(WorkflowAssignmentResource::assignmentStepType)
            .filter(Objects::nonNull).distinct().sorted().map(Enum::name)));
    }

    static AssignmentStepTypePTO assignmentStepType(WorkflowStepConfigPTO step) {
        AssignmentStepTypePTO byType = EnumUtils.getEnum(AssignmentStepTypePTO.class, Objects.toString(step.getWorkflowStepType(), null));
        return byType != null ? byType : Store.primaryAction(step)
            .map(action -> EnumUtils.getEnum(AssignmentStepTypePTO.class, action.getActionType().name())).orElse(null);
    }

    @Override
    public WorkflowAssignmentSearchPTO searchWorkflows(String accountUid, WorkflowAssignmentSearchCommandPTO searchCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public WorkflowAssignmentDetailsPTO workflowDetails(String accountUid, WorkflowAssignmentDetailsCommandPTO detailsCommand) {
        throw new UnsupportedOperationException("not yet served by the stand-in");
    }

    @Override
    public void close() {
    }
}
