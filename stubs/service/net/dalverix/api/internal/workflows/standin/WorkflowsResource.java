/*
 * Serves WorkflowsApi by reading and changing the PTOs held in the shared Store in place, so a
 * change made here is seen by the other resources and by later calls. Workflows, steps and actions
 * are found through Store's lookup helpers, which throw NotFoundException; in each call that
 * changes data they run before the change, as addWorkflowStep resolves its previous and next steps
 * before touching any list. Lists are filtered with Store's matches, matchesAny and hasKeyword,
 * and several are paged by Store.page. Each insertion or removal of a step ends with renumber, and
 * getWorkflowTopology builds its routes through the recursive walk and routeStep.
 */
package net.dalverix.api.internal.workflows.standin;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

import com.dalverix.api.v2.response.EmptyData;
import com.dalverix.api.v2.response.ListResponse;
import net.dalverix.api.internal.workflows.v3.WorkflowsApi;
import net.dalverix.api.internal.workflows.v3.pto.CollectionResponsePTO;
import net.dalverix.api.internal.workflows.v3.pto.ContentScrollCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.DefaultWorkflowCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.FoundationProfileCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.LocaleDefaultWorkflowCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.LocalePairsPTO;
import net.dalverix.api.internal.workflows.v3.pto.ProjectLocalePairPTO;
import net.dalverix.api.internal.workflows.v3.pto.ProjectWorkflowsPTO;
import net.dalverix.api.internal.workflows.v3.pto.StringPTO;
import net.dalverix.api.internal.workflows.v3.pto.TopologyWorkflowPTO;
import net.dalverix.api.internal.workflows.v3.pto.TopologyWorkflowRoutePTO;
import net.dalverix.api.internal.workflows.v3.pto.TopologyWorkflowStepPTO;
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
import net.dalverix.api.internal.workflows.v3.pto.WorkflowLocalesPTO;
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
 * - A new step goes after the last of its previous steps (at the end where none is given), and the
 *   steps' workflowStepOrder follows their place. Each previous step gets an action of the
 *   command's workflowActionType to it, primary where the step had none; without forceBranch, a
 *   previous step's action to nextWorkflowStepUid is turned to the new step instead. The new step
 *   gets a primary action on to nextWorkflowStepUid. A new action is primary where its step had none.
 * - The topology's routes start at the first step and follow each action to a step not yet on the
 *   route; a route ends where none is left. maxDistance is a step's largest place on any route.
 * - getUserAllowedWorkflows gives every workflow of the account that passes the filter (the
 *   stand-in holds no users); each step lists all of its workflow's locale pairs.
 * - A workflow is a project's default for the target locales that the project's defaults give it;
 *   getDefaultWorkflows pages over the projects that have such a workflow left after the filter.
 * - A step's content is read in the order of the seed; the token is the place of the next string.
 *   ContentScrollCommandPTO's excluded and forced are ignored.
 * - A step's leverage type is FOUNDATION where it has a foundation profile, else MT with MT
 *   prepopulation, else TM with TM prepopulation, else NONE.
 */
public class WorkflowsResource implements WorkflowsApi {

    private final Store store;

    WorkflowsResource(Store store) {
        this.store = store;
    }

    @Override
    public ListResponse<UserWorkflowPTO> getUserAllowedWorkflows(String accountUid, UserWorkflowFilterCommandPTO filterCommand) {
        List<UserWorkflowPTO> workflows = Store.list(store.workflows(accountUid).stream()
            .filter(w -> Store.matches(filterCommand.getProjectId(), w.getProjectId())
                && Store.hasKeyword(w.getWorkflowName(), filterCommand.getKeyword())
                && Store.matchesAny(filterCommand.getLocaleIds(), Store.targetLocaleIds(w))
                && Store.matchesAny(filterCommand.getWorkflowUids(), Stream.of(w.getWorkflowUid()))
                && Store.matchesAny(filterCommand.getWorkflowStepUids(), w.getWorkflowSteps().stream().map(WorkflowStepConfigPTO::getWorkflowStepUid))
                && Store.matches(filterCommand.getLocalePairManagementType(), w.getLocalePairManagementType()))
            .limit(filterCommand.getLimit() == null ? Long.MAX_VALUE : filterCommand.getLimit())
            .map(w -> {
                UserWorkflowPTO userWorkflow = Store.convert(w, UserWorkflowPTO.class);
                Map<String, LocalePairsPTO> bySource = new LinkedHashMap<>();
                w.getLocalePairs().forEach(pair -> bySource.computeIfAbsent(pair.getSourceLocale().getLocaleId(), source -> {
                    LocalePairsPTO pairs = new LocalePairsPTO();
                    pairs.setSourceLocaleId(source);
                    pairs.setTargetLocaleIds(new ArrayList<>());
                    return pairs;
                }).getTargetLocaleIds().add(pair.getTargetLocale().getLocaleId()));
                userWorkflow.setLocalePairs(new ArrayList<>(bySource.values()));
                userWorkflow.getWorkflowSteps().forEach(step -> step.setLocalePairs(userWorkflow.getLocalePairs()));
                return userWorkflow;
            }));
        return new ListResponse<>(workflows, workflows.size());
    }

    @Override
    public ListResponse<WorkflowPTO> getAccountWorkflows(String accountUid, WorkflowListFilterPTO filter) {
        return Store.page(Store.list(store.workflows(accountUid).stream()
            .filter(w -> Store.matches(filter.getProjectId(), w.getProjectId())
                && Store.hasKeyword(w.getWorkflowName(), filter.getKeyword())
                && Store.matchesAny(filter.getWorkflowUids(), Stream.of(w.getWorkflowUid()))
                && Store.matches(filter.getManaged(), w.isManagedWorkflow())
                && Store.matchesAny(filter.getLocalePairManagementTypes(), Stream.of(w.getLocalePairManagementType())))
            .map(w -> Store.convert(w, WorkflowPTO.class))), filter.getOffset(), filter.getLimit());
    }

    @Override
    public ListResponse<WorkflowConfigPTO> getProjectWorkflows(String projectId) {
        List<WorkflowConfigPTO> workflows = Store.list(store.projectWorkflows(projectId));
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
        WorkflowConfigPTO workflow = store.workflow(accountUid, workflowUid);
        List<WorkflowStepConfigPTO> previousSteps = addStepCommand.getPreviousWorkflowStepUids() == null ? List.of()
            : Store.list(addStepCommand.getPreviousWorkflowStepUids().stream().map(uid -> Store.step(workflow, uid)));
        String next = addStepCommand.getNextWorkflowStepUid();
        WorkflowStepConfigPTO step = Store.convert(addStepCommand, WorkflowStepConfigPTO.class);
        step.setWorkflowStepUid(Store.newUid());
        step.setActions(new ArrayList<>());
        if (next != null) {
            step.getActions().add(Store.newAction(true, addStepCommand.getWorkflowActionType(), Store.step(workflow, next).getWorkflowStepUid()));
        }
        int place = workflow.getWorkflowSteps().size();
        for (WorkflowStepConfigPTO previous : previousSteps) {
            place = workflow.getWorkflowSteps().indexOf(previous) + 1;
            Optional<WorkflowActionPTO> toNext = previous.getActions().stream()
                .filter(a -> !addStepCommand.isForceBranch() && a.getNextWorkflowStepUid().equals(next)).findFirst();
            toNext.ifPresentOrElse(a -> a.setNextWorkflowStepUid(step.getWorkflowStepUid()), () -> previous.getActions()
                .add(Store.newAction(previous.getActions().isEmpty(), addStepCommand.getWorkflowActionType(), step.getWorkflowStepUid())));
        }
        workflow.getWorkflowSteps().add(place, step);
        renumber(workflow);
        return step;
    }

    @Override
    public EmptyData removeWorkflowStep(String accountUid, String workflowUid, String workflowStepUid) {
        WorkflowConfigPTO workflow = store.workflow(accountUid, workflowUid);
        workflow.getWorkflowSteps().remove(Store.step(workflow, workflowStepUid));
        workflow.getWorkflowSteps().forEach(step -> step.getActions().removeIf(a -> a.getNextWorkflowStepUid().equals(workflowStepUid)));
        renumber(workflow);
        return new EmptyData();
    }

    @Override
    public WorkflowStepConfigPTO updateWorkflowStep(String accountUid, String workflowUid, String workflowStepUid,
                                                    WorkflowUpdateStepCommandPTO updateStepCommand) {
        WorkflowStepConfigPTO step = Store.step(store.workflow(accountUid, workflowUid), workflowStepUid);
        Store.update(step, updateStepCommand);
        if (updateStepCommand.getExternalProviderConfiguration() != null) {
            step.setConfigurationUid(updateStepCommand.getExternalProviderConfiguration().getConfigurationUid());
        }
        return step;
    }

    @Override
    public WorkflowStepPTO getWorkflowStep(String accountUid, String workflowStepUid) {
        WorkflowConfigPTO workflow = store.workflowOfStep(accountUid, workflowStepUid);
        WorkflowStepPTO step = Store.convert(Store.step(workflow, workflowStepUid), WorkflowStepPTO.class);
        step.setWorkflowUid(workflow.getWorkflowUid());
        step.setWorkflowName(workflow.getWorkflowName());
        return step;
    }

    @Override
    public ListResponse<WorkflowStepPTO> getWorkflowSteps(String accountUid, WorkflowStepsCommandPTO stepsCommand) {
        List<WorkflowStepPTO> steps = Store.list(stepsCommand.getWorkflowStepUids().stream().map(uid -> getWorkflowStep(accountUid, uid)));
        return new ListResponse<>(steps, steps.size());
    }

    @Override
    public ListResponse<ProjectWorkflowsPTO> getDefaultWorkflows(String accountUid, DefaultWorkflowCommandPTO defaultWorkflowCommand) {
        List<ProjectWorkflowsPTO> projects = new ArrayList<>();
        store.defaultWorkflows.forEach((projectId, byTarget) -> {
            if (!Store.matches(defaultWorkflowCommand.getProjectId(), projectId)) {
                return;
            }
            List<WorkflowLocalesPTO> defaults = Store.list(store.workflows(accountUid).stream()
                .filter(w -> Store.matches(defaultWorkflowCommand.getWorkflowUid(), w.getWorkflowUid())).map(w -> {
                    WorkflowLocalesPTO workflow = Store.convert(w, WorkflowLocalesPTO.class);
                    workflow.setLocalePairs(Store.list(w.getLocalePairs().stream()
                        .filter(pair -> w.getWorkflowUid().equals(byTarget.get(pair.getTargetLocale().getLocaleId()))
                            && Store.matchesAny(defaultWorkflowCommand.getLocalePairs(), Stream.of(pair)))));
                    return workflow;
                }).filter(workflow -> !workflow.getLocalePairs().isEmpty()));
            if (!defaults.isEmpty()) {
                ProjectWorkflowsPTO project = new ProjectWorkflowsPTO();
                project.setProjectId(projectId);
                project.setDefaultWorkflows(defaults);
                projects.add(project);
            }
        });
        return Store.page(projects, defaultWorkflowCommand.getOffset(), defaultWorkflowCommand.getLimit());
    }

    @Override
    public EmptyData updateDefaultWorkflow(String projectId, LocaleDefaultWorkflowCommandPTO localeDefaultWorkflowCommand) {
        String workflowUid = localeDefaultWorkflowCommand.getWorkflowUid();
        Store.workflow(store.allWorkflows(), workflowUid);
        store.defaultWorkflows.computeIfAbsent(projectId, id -> new LinkedHashMap<>())
            .put(localeDefaultWorkflowCommand.getTargetLocaleId(), workflowUid);
        return new EmptyData();
    }

    @Override
    public ListResponse<ProjectLocalePairPTO> activeContent(String accountUid, String workflowUid, WorkflowFilterCommandPTO filterCommand) {
        WorkflowConfigPTO workflow = store.workflow(accountUid, workflowUid);
        return Store.page(Store.list(store.content.stream()
            .filter(string -> workflow.getWorkflowSteps().stream().anyMatch(s -> s.getWorkflowStepUid().equals(string.getWorkflowStepUid()))
                && Store.matchesAny(filterCommand.getLocalePairs(), Stream.of(string.getLocalePair())))
            .map(string -> {
                ProjectLocalePairPTO projectLocalePair = new ProjectLocalePairPTO();
                projectLocalePair.setProjectId(string.getProjectId());
                projectLocalePair.setLocalePair(string.getLocalePair());
                return projectLocalePair;
            }).distinct()), filterCommand.getOffset(), filterCommand.getLimit());
    }

    @Override
    public WorkflowActionPTO createWorkflowAction(String accountUid, String workflowUid, String workflowStepUid,
                                                  String nextWorkflowStepUid, WorkflowCreateActionCommandPTO createActionCommand) {
        WorkflowConfigPTO workflow = store.workflow(accountUid, workflowUid);
        WorkflowStepConfigPTO step = Store.step(workflow, workflowStepUid);
        Store.step(workflow, nextWorkflowStepUid);
        step.getActions().removeIf(a -> a.getNextWorkflowStepUid().equals(nextWorkflowStepUid));
        WorkflowActionPTO action = Store.newAction(step.getActions().isEmpty(), createActionCommand.getActionType(), nextWorkflowStepUid);
        step.getActions().add(action);
        return action;
    }

    @Override
    public EmptyData removeWorkflowAction(String accountUid, String workflowUid, String workflowStepUid, String nextWorkflowStepUid) {
        WorkflowStepConfigPTO step = Store.step(store.workflow(accountUid, workflowUid), workflowStepUid);
        step.getActions().remove(Store.action(step, nextWorkflowStepUid));
        return new EmptyData();
    }

    @Override
    public WorkflowActionPTO updateWorkflowAction(String accountUid, String workflowUid, String workflowStepUid,
                                                  String nextWorkflowStepUid, WorkflowUpdateActionCommandPTO updateActionCommand) {
        WorkflowActionPTO action = Store.action(Store.step(store.workflow(accountUid, workflowUid), workflowStepUid), nextWorkflowStepUid);
        Store.update(action, updateActionCommand);
        return action;
    }

    @Override
    public WorkflowStepContentPTO workflowStepContent(String accountUid, String workflowStepUid, ContentScrollCommandPTO contentScrollCommand) {
        store.workflowOfStep(accountUid, workflowStepUid);
        List<StringPTO> strings = Store.list(store.content.stream()
            .filter(s -> s.getWorkflowStepUid().equals(workflowStepUid) && Store.matches(contentScrollCommand.getLocalePair(), s.getLocalePair()))
            .map(s -> Store.convert(s, StringPTO.class)));
        int from = contentScrollCommand.getToken() == null ? 0 : Integer.parseInt(contentScrollCommand.getToken());
        int to = contentScrollCommand.getLimit() == null ? strings.size() : Math.min(from + contentScrollCommand.getLimit(), strings.size());
        WorkflowStepContentPTO page = new WorkflowStepContentPTO();
        page.setItems(new ArrayList<>(strings.subList(from, to)));
        page.setNextToken(to < strings.size() ? String.valueOf(to) : null);
        return page;
    }

    @Override
    public TopologyWorkflowPTO getWorkflowTopology(String accountUid, String workflowUid) {
        WorkflowConfigPTO workflow = store.workflow(accountUid, workflowUid);
        TopologyWorkflowPTO topology = Store.convert(workflow, TopologyWorkflowPTO.class);
        List<TopologyWorkflowRoutePTO> routes = new ArrayList<>();
        if (!workflow.getWorkflowSteps().isEmpty()) {
            walk(workflow, workflow.getWorkflowSteps().get(0), new ArrayList<>(), routes);
        }
        Map<String, Integer> maxDistance = new HashMap<>();
        routes.forEach(route -> {
            for (int i = 0; i < route.getWorkflowRoute().size(); i++) {
                maxDistance.merge(route.getWorkflowRoute().get(i).getStepUid(), i, Math::max);
            }
        });
        routes.forEach(route -> route.getWorkflowRoute().forEach(step -> step.setMaxDistance(maxDistance.get(step.getStepUid()))));
        topology.setWorkflowRoutes(routes);
        return topology;
    }

    private static void walk(WorkflowConfigPTO workflow, WorkflowStepConfigPTO step, List<TopologyWorkflowStepPTO> route,
                             List<TopologyWorkflowRoutePTO> routes) {
        List<WorkflowActionPTO> onward = Store.list(step.getActions().stream().filter(a -> !a.getNextWorkflowStepUid().equals(step.getWorkflowStepUid())
            && route.stream().noneMatch(s -> s.getStepUid().equals(a.getNextWorkflowStepUid()))));
        if (onward.isEmpty()) {
            route.add(routeStep(step, null));
            routes.add(new TopologyWorkflowRoutePTO(route));
        }
        for (WorkflowActionPTO action : onward) {
            List<TopologyWorkflowStepPTO> longer = new ArrayList<>(route);
            longer.add(routeStep(step, action));
            walk(workflow, Store.step(workflow, action.getNextWorkflowStepUid()), longer, routes);
        }
    }

    private static TopologyWorkflowStepPTO routeStep(WorkflowStepConfigPTO step, WorkflowActionPTO action) {
        TopologyWorkflowStepPTO routeStep = new TopologyWorkflowStepPTO();
        routeStep.setStepUid(step.getWorkflowStepUid());
        routeStep.setStepName(step.getWorkflowStepName());
        routeStep.setStepType(Objects.toString(step.getWorkflowStepType(), null));
        routeStep.setManagedStep(step.isManagedWorkflowStep());
        routeStep.setFoundationProfile(step.getFoundationProfile());
        if (action != null) {
            routeStep.setPrimaryAction(action.isPrimary());
            routeStep.setActionType(Objects.toString(action.getActionType(), null));
        }
        return routeStep;
    }

    @Override
    public WorkflowStepConfigPTO updateFoundationProfile(String accountUid, String workflowUid, String workflowStepUid,
                                                         FoundationProfileCommandPTO foundationProfileCommand) {
        WorkflowStepConfigPTO step = Store.step(store.workflow(accountUid, workflowUid), workflowStepUid);
        step.setFoundationProfile(foundationProfileCommand.getFoundationProfile());
        return step;
    }

    @Override
    public CollectionResponsePTO<WorkflowStepLeverageTypePTO> resolveLeverageType(String accountUid, WorkflowStepsCommandPTO stepsCommand) {
        return new CollectionResponsePTO<>(Store.list(stepsCommand.getWorkflowStepUids().stream().map(uid -> {
            WorkflowStepConfigPTO step = Store.step(store.workflowOfStep(accountUid, uid), uid);
            WorkflowStepLeverageTypePTO leverage = new WorkflowStepLeverageTypePTO();
            leverage.setWorkflowStepUid(uid);
            leverage.setLeverageType(step.getFoundationProfile() != null ? "FOUNDATION" : Boolean.TRUE.equals(step.getMtPrepopulation()) ? "MT"
                : Boolean.TRUE.equals(step.getTmPrepopulation()) ? "TM" : "NONE");
            return leverage;
        })));
    }

    private static void renumber(WorkflowConfigPTO workflow) {
        for (int i = 0; i < workflow.getWorkflowSteps().size(); i++) {
            workflow.getWorkflowSteps().get(i).setWorkflowStepOrder(i + 1);
        }
    }

    @Override
    public void close() {
    }
}
