/*
 * Answers WorkflowAssignmentApiV3 calls from the same Store that the other resources share, so
 * workflows and steps changed through WorkflowsResource show here at once, and nothing here writes
 * to it. assignmentStepType is the one rule that decides which steps count. assignmentStepTypes
 * lists the distinct types found in the account's steps, in the enum's declared order.
 * searchWorkflows filters the account's workflows, turns each into an item and pages the result
 * through Store.page. workflowDetails keeps only the steps that have a type passing the filter and
 * repeats them for each matching locale pair; an unknown workflow uid there throws Store's
 * NotFoundException.
 */
package net.dalverix.api.internal.workflows.standin;

import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import com.dalverix.api.v2.response.ListResponse;
import net.dalverix.api.internal.workflows.v3.WorkflowAssignmentApiV3;
import net.dalverix.api.internal.workflows.v3.pto.AssignmentStepTypePTO;
import net.dalverix.api.internal.workflows.v3.pto.AssignmentStepTypesPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentDetailsCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.MatchModePTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentDetailsItemPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentDetailsPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentInfoPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentItemPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentLocalePairStepPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentSearchCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentSearchPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentStepPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowConfigPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepConfigPTO;
import org.apache.commons.lang3.EnumUtils;

/**
 * Part of the stand-in service: WorkflowAssignmentApiV3 over the store. A step's assignment step
 * type is the AssignmentStepTypePTO named like its type or, failing that, like its primary
 * action's type; a step with neither has none. The stand-in holds no users, agencies or
 * assignments: the search filters on them (showDefaultWorkflows, userUids, translationProvider,
 * agencyUid) are ignored and the counts of them are 0. Without a localeMode, targetLocaleIds match
 * as ANY.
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
        MatchModePTO mode = searchCommand.getLocaleMode();
        List<String> targets = searchCommand.getTargetLocaleIds();
        List<WorkflowAssignmentItemPTO> items = Store.list(store.workflows(accountUid).stream()
            .filter(w -> Store.hasKeyword(w.getWorkflowName(), searchCommand.getKeywordWorkflow())
                && (searchCommand.getKeywordWorkflowStep() == null || w.getWorkflowSteps().stream()
                    .anyMatch(s -> Store.hasKeyword(s.getWorkflowStepName(), searchCommand.getKeywordWorkflowStep())))
                && Store.matches(searchCommand.getLocalePairManagementType(), w.getLocalePairManagementType())
                && (mode == MatchModePTO.ALL ? targets == null || Store.list(Store.targetLocaleIds(w)).containsAll(targets)
                    : Store.matchesAny(targets, Store.targetLocaleIds(w)))
                && Store.matches(searchCommand.getManaged(), w.isManagedWorkflow())
                && Store.matchesAny(searchCommand.getAssignmentStepTypes(), w.getWorkflowSteps().stream().map(WorkflowAssignmentResource::assignmentStepType)))
            .map(w -> {
                WorkflowAssignmentItemPTO item = Store.convert(w, WorkflowAssignmentItemPTO.class);
                item.setProjectUid(w.getProjectId());
                item.setLocalePairCount(w.getLocalePairs().size());
                item.setAssignmentCount(0);
                item.setAgencyCount(0);
                return item;
            }));
        ListResponse<WorkflowAssignmentItemPTO> page = Store.page(items, searchCommand.getOffset(), searchCommand.getLimit());
        WorkflowAssignmentSearchPTO result = new WorkflowAssignmentSearchPTO();
        result.setTotalCount(page.getTotalCount());
        result.setItems(page.getItems());
        return result;
    }

    @Override
    public WorkflowAssignmentDetailsPTO workflowDetails(String accountUid, WorkflowAssignmentDetailsCommandPTO detailsCommand) {
        WorkflowAssignmentDetailsPTO details = new WorkflowAssignmentDetailsPTO();
        details.setItems(Store.list(detailsCommand.getWorkflowUids().stream().map(uid -> {
            WorkflowConfigPTO workflow = store.workflow(accountUid, uid);
            WorkflowAssignmentDetailsItemPTO item = Store.convert(workflow, WorkflowAssignmentDetailsItemPTO.class);
            List<WorkflowStepConfigPTO> steps = Store.list(workflow.getWorkflowSteps().stream().filter(s -> assignmentStepType(s) != null
                && Store.matchesAny(detailsCommand.getAssignmentStepTypes(), Stream.of(assignmentStepType(s)))));
            item.setAssignmentSteps(Store.list(steps.stream().map(s -> {
                WorkflowAssignmentStepPTO step = Store.convert(s, WorkflowAssignmentStepPTO.class);
                step.setAssignmentStepType(assignmentStepType(s).name());
                return step;
            })));
            item.setLocalePairStepAssignments(Store.list(workflow.getLocalePairs().stream()
                .filter(pair -> Store.matchesAny(detailsCommand.getTargetLocaleIds(), Stream.of(pair.getTargetLocale().getLocaleId())))
                .map(pair -> {
                    WorkflowAssignmentLocalePairStepPTO pairSteps = new WorkflowAssignmentLocalePairStepPTO();
                    pairSteps.setSourceLocaleId(pair.getSourceLocale().getLocaleId());
                    pairSteps.setTargetLocaleId(pair.getTargetLocale().getLocaleId());
                    pairSteps.setAssignmentInfo(Store.list(steps.stream().map(s -> {
                        WorkflowAssignmentInfoPTO info = new WorkflowAssignmentInfoPTO();
                        info.setWorkflowStepUid(s.getWorkflowStepUid());
                        info.setUserCount(0);
                        info.setAgencyCount(0);
                        return info;
                    })));
                    return pairSteps;
                })));
            return item;
        })));
        return details;
    }

    @Override
    public void close() {
    }
}
