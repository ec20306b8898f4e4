package net.dalverix.api.internal.workflows.standin;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.ws.rs.NotFoundException;

import com.dalverix.api.v2.response.ListResponse;
import com.dalverix.api.v2.response.ResponseData;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.Data;
import lombok.EqualsAndHashCode;
import net.dalverix.api.internal.workflows.v3.pto.LocalePairPTO;
import net.dalverix.api.internal.workflows.v3.pto.StringPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowActionPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowActionTypePTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowConfigPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepConfigPTO;
import org.apache.commons.lang3.StringUtils;

/**
 * Part of the stand-in service: the in-memory store that all its resources share, read at start
 * from standin-seed.json (the workflows of each account, with their locale pairs, steps and
 * actions, the projects' default workflows and the strings in steps), and the small rules that its
 * resources share.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
final class Store {

    /** Copies between PTOs with the same field names; nulls are left out, unknown fields ignored. */
    static final ObjectMapper MAPPER = new ObjectMapper()
        .setSerializationInclusion(JsonInclude.Include.NON_NULL)
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    Map<String, List<WorkflowConfigPTO>> accounts = new LinkedHashMap<>();
    /** For each project, the default workflow's uid for each target locale. */
    Map<String, Map<String, String>> defaultWorkflows = new LinkedHashMap<>();
    List<StepString> content = new ArrayList<>();

    /** A string that sits in a step, in one locale pair. */
    @Data
    @EqualsAndHashCode(callSuper = true)
    static class StepString extends StringPTO {
        private String workflowStepUid;
        private LocalePairPTO localePair;
    }

    static Store seeded() throws IOException {
        try (InputStream seed = Store.class.getResourceAsStream("/standin-seed.json")) {
            return MAPPER.readValue(seed, Store.class);
        }
    }

    List<WorkflowConfigPTO> workflows(String accountUid) {
        return accounts.computeIfAbsent(accountUid, uid -> new ArrayList<>());
    }

    Stream<WorkflowConfigPTO> allWorkflows() {
        return accounts.values().stream().flatMap(List::stream);
    }

    Stream<WorkflowConfigPTO> projectWorkflows(String projectId) {
        return allWorkflows().filter(w -> projectId.equals(w.getProjectId()));
    }

    WorkflowConfigPTO workflow(String accountUid, String workflowUid) {
        return workflow(workflows(accountUid).stream(), workflowUid);
    }

    static WorkflowConfigPTO workflow(Stream<WorkflowConfigPTO> workflows, String workflowUid) {
        return workflows.filter(w -> w.getWorkflowUid().equals(workflowUid)).findFirst()
            .orElseThrow(() -> new NotFoundException("No workflow " + workflowUid));
    }

    WorkflowConfigPTO workflowOfStep(String accountUid, String workflowStepUid) {
        return workflows(accountUid).stream()
            .filter(w -> w.getWorkflowSteps().stream().anyMatch(s -> s.getWorkflowStepUid().equals(workflowStepUid)))
            .findFirst().orElseThrow(() -> new NotFoundException("No step " + workflowStepUid));
    }

    static WorkflowStepConfigPTO step(WorkflowConfigPTO workflow, String workflowStepUid) {
        return workflow.getWorkflowSteps().stream().filter(s -> s.getWorkflowStepUid().equals(workflowStepUid)).findFirst()
            .orElseThrow(() -> new NotFoundException("No step " + workflowStepUid));
    }

    static WorkflowActionPTO action(WorkflowStepConfigPTO step, String nextWorkflowStepUid) {
        return step.getActions().stream().filter(a -> a.getNextWorkflowStepUid().equals(nextWorkflowStepUid)).findFirst()
            .orElseThrow(() -> new NotFoundException("No action to " + nextWorkflowStepUid));
    }

    static WorkflowActionPTO newAction(boolean primary, WorkflowActionTypePTO actionType, String nextWorkflowStepUid) {
        WorkflowActionPTO action = new WorkflowActionPTO();
        action.setPrimary(primary);
        action.setActionType(actionType);
        action.setNextWorkflowStepUid(nextWorkflowStepUid);
        return action;
    }

    static <T> T convert(Object from, Class<T> to) {
        return MAPPER.convertValue(from, to);
    }

    /** Sets on target the fields that source sets (non-null), by name. */
    static void update(Object target, Object source) {
        try {
            MAPPER.updateValue(target, source);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String newUid() {
        return UUID.randomUUID().toString();
    }

    static Optional<WorkflowActionPTO> primaryAction(WorkflowStepConfigPTO step) {
        return step.getActions().stream().filter(WorkflowActionPTO::isPrimary).findFirst();
    }

    /** A filter value that is not given lets every value through. */
    static boolean matches(Object filter, Object value) {
        return filter == null || filter.equals(value);
    }

    /** A filter list that is not given, or empty, lets everything through; else one of the values must be in it. */
    static <T> boolean matchesAny(Collection<T> filter, Stream<T> values) {
        return filter == null || filter.isEmpty() || values.anyMatch(filter::contains);
    }

    static Stream<String> targetLocaleIds(WorkflowConfigPTO workflow) {
        return workflow.getLocalePairs().stream().map(pair -> pair.getTargetLocale().getLocaleId());
    }

    static boolean hasKeyword(String name, String keyword) {
        return keyword == null || StringUtils.containsIgnoreCase(name, keyword);
    }

    static <T extends ResponseData> ListResponse<T> page(List<T> all, Integer offset, Integer limit) {
        int from = Math.min(offset == null ? 0 : offset, all.size());
        int to = limit == null ? all.size() : Math.min(from + limit, all.size());
        return new ListResponse<>(new ArrayList<>(all.subList(from, to)), all.size());
    }

    static <T> List<T> list(Stream<T> items) {
        return items.collect(Collectors.toList());
    }
}
