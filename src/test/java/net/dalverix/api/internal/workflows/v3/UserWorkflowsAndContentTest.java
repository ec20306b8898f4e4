/*
 * Exercises the v3 WorkflowsApi calls for the workflows a user may use, default workflows by
 * project and locale, a workflow's active content and paging through a step's content. Each test
 * opens its own API on the fresh service StandInTest starts, so changes such as the new default
 * workflow do not carry into other tests. Helpers build locale pairs and extract uids so that
 * assertions compare plain lists.
 */
package net.dalverix.api.internal.workflows.v3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Set;

import javax.ws.rs.NotFoundException;

import com.dalverix.api.v2.response.ListResponse;
import net.dalverix.api.internal.workflows.StandInTest;
import net.dalverix.api.internal.workflows.v2.WorkflowsApiV2;
import net.dalverix.api.internal.workflows.v2.WorkflowsApiV2Factory;
import net.dalverix.api.internal.workflows.v3.pto.ContentScrollCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.DefaultWorkflowCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.LocaleDefaultWorkflowCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.LocalePTO;
import net.dalverix.api.internal.workflows.v3.pto.LocalePairPTO;
import net.dalverix.api.internal.workflows.v3.pto.ProjectLocalePairPTO;
import net.dalverix.api.internal.workflows.v3.pto.ProjectWorkflowsPTO;
import net.dalverix.api.internal.workflows.v3.pto.StringPTO;
import net.dalverix.api.internal.workflows.v3.pto.UserWorkflowFilterCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.UserWorkflowPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowFilterCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowLocalesPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepContentPTO;
import org.junit.jupiter.api.Test;

class UserWorkflowsAndContentTest extends StandInTest {

    /**
     * Builds a LocalePairPTO from two locale ids, used both in filters and to compare against
     * returned pairs with equals.
     */
    private static LocalePairPTO pair(String source, String target) {
        LocalePairPTO pair = new LocalePairPTO();
        pair.setSourceLocale(new LocalePTO());
        pair.getSourceLocale().setLocaleId(source);
        pair.setTargetLocale(new LocalePTO());
        pair.getTargetLocale().setLocaleId(target);
        return pair;
    }

    private static List<String> uids(ListResponse<UserWorkflowPTO> response) {
        return response.getItems().stream().map(UserWorkflowPTO::getWorkflowUid).toList();
    }

    @Test
    void listsTheWorkflowsAUserMayUse() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            // With an empty filter, the first allowed workflow has one locale pair entry that
            // groups the de-DE and fr-FR targets under the single source en-US.
            UserWorkflowPTO first = api.getUserAllowedWorkflows(ACCOUNT, new UserWorkflowFilterCommandPTO()).getItems().get(0);
            assertEquals("en-US", first.getLocalePairs().get(0).getSourceLocaleId());
            assertEquals(List.of("de-DE", "fr-FR"), first.getLocalePairs().get(0).getTargetLocaleIds());
            // Step 2 carries the same locale pairs as its workflow.
            assertEquals(first.getLocalePairs(), first.getWorkflowSteps().get(1).getLocalePairs());
            assertEquals(2, first.getWorkflowSteps().get(1).getActions().size());

            // A workflow matches if it targets any one of the ids: wf-1 targets fr-FR but not
            // es-ES and is still returned.
            assertEquals(List.of("wf-1", "wf-3"), uids(api.getUserAllowedWorkflows(ACCOUNT,
                UserWorkflowFilterCommandPTO.builder().localeIds(Set.of("fr-FR", "es-ES")).build())));
            // Project, keyword and step uid filters combine, leaving only wf-2.
            assertEquals(List.of("wf-2"), uids(api.getUserAllowedWorkflows(ACCOUNT,
                UserWorkflowFilterCommandPTO.builder().projectId("proj-1").keyword("ai").workflowStepUids(Set.of("st-5", "st-8")).build())));
            // A limit of 1 keeps only the first workflow of the full list.
            assertEquals(List.of("wf-1"), uids(api.getUserAllowedWorkflows(ACCOUNT, UserWorkflowFilterCommandPTO.builder().limit(1).build())));
        }
    }

    @Test
    void readsAndSetsDefaultWorkflows() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl);
             WorkflowsApiV2 v2 = new WorkflowsApiV2Factory().createApi(baseUrl)) {
            // Making wf-2 the ja-JP default for proj-1 shows through the v2 API, where proj-1's
            // second workflow becomes the default.
            LocaleDefaultWorkflowCommandPTO update = new LocaleDefaultWorkflowCommandPTO();
            update.setTargetLocaleId("ja-JP");
            update.setWorkflowUid("wf-2");
            api.updateDefaultWorkflow("proj-1", update);
            assertEquals(true, v2.getWorkflows("proj-1").getItems().get(1).isDefaultProjectWorkflow());

            DefaultWorkflowCommandPTO command = new DefaultWorkflowCommandPTO();
            // An empty command lists the defaults of every project, proj-1 then proj-2, each with
            // its default workflows and their locale pairs.
            ListResponse<ProjectWorkflowsPTO> all = api.getDefaultWorkflows(ACCOUNT, command);
            assertEquals(List.of("proj-1", "proj-2"), all.getItems().stream().map(ProjectWorkflowsPTO::getProjectId).toList());
            List<WorkflowLocalesPTO> projectDefaults = all.getItems().get(0).getDefaultWorkflows();
            assertEquals(List.of("wf-1", "wf-2"), projectDefaults.stream().map(WorkflowLocalesPTO::getWorkflowUid).toList());
            assertEquals(List.of(pair("en-US", "de-DE")), projectDefaults.get(0).getLocalePairs());

            // Two projects match the two pairs; offset 1 skips the first, so the page starts with
            // the other project, whose first default is wf-3, while totalCount still reports 2.
            command.setLocalePairs(List.of(pair("en-US", "ja-JP"), pair("en-US", "es-ES")));
            command.setOffset(1);
            ListResponse<ProjectWorkflowsPTO> paged = api.getDefaultWorkflows(ACCOUNT, command);
            assertEquals(2, paged.getTotalCount());
            assertEquals("wf-3", paged.getItems().get(0).getDefaultWorkflows().get(0).getWorkflowUid());
            // The ja-JP and es-ES pairs stay set, and wf-1 is proj-1's default only for en-US to
            // de-DE, so nothing matches and totalCount is 0.
            command.setOffset(null);
            command.setProjectId("proj-1");
            command.setWorkflowUid("wf-1");
            assertEquals(0, api.getDefaultWorkflows(ACCOUNT, command).getTotalCount());

            // An unknown workflow uid makes updateDefaultWorkflow throw NotFoundException.
            update.setWorkflowUid("no-such-workflow");
            assertThrows(NotFoundException.class, () -> api.updateDefaultWorkflow("proj-1", update));
        }
    }

    @Test
    void listsAWorkflowsActiveContent() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            WorkflowFilterCommandPTO filter = new WorkflowFilterCommandPTO();
            // Unfiltered, wf-1 has three active entries: two in proj-1 and one in proj-3.
            ListResponse<ProjectLocalePairPTO> active = api.activeContent(ACCOUNT, "wf-1", filter);
            assertEquals(3, active.getTotalCount());
            assertEquals(List.of("proj-1", "proj-1", "proj-3"), active.getItems().stream().map(ProjectLocalePairPTO::getProjectId).toList());
            // With the en-US to de-DE pair and limit 1, totalCount still reports both matches
            // while items holds only one.
            filter.setLocalePairs(List.of(pair("en-US", "de-DE")));
            filter.setLimit(1);
            active = api.activeContent(ACCOUNT, "wf-1", filter);
            assertEquals(2, active.getTotalCount());
            assertEquals(List.of(pair("en-US", "de-DE")), active.getItems().stream().map(ProjectLocalePairPTO::getLocalePair).toList());
        }
    }

    @Test
    void scrollsAStepsContent() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            ContentScrollCommandPTO scroll = new ContentScrollCommandPTO();
            scroll.setLocalePair(pair("en-US", "de-DE"));
            // A limit of 2 returns h-101 and h-102 along with a token for the next page.
            scroll.setLimit(2);
            WorkflowStepContentPTO first = api.workflowStepContent(ACCOUNT, "st-1", scroll);
            assertEquals(List.of("h-101", "h-102"), first.getItems().stream().map(StringPTO::getHashCode).toList());
            // Sending nextToken back returns the rest, h-104 from proj-3, and the null nextToken
            // marks the end.
            scroll.setToken(first.getNextToken());
            WorkflowStepContentPTO last = api.workflowStepContent(ACCOUNT, "st-1", scroll);
            assertEquals(List.of("h-104"), last.getItems().stream().map(StringPTO::getHashCode).toList());
            assertEquals("proj-3", last.getItems().get(0).getProjectId());
            assertNull(last.getNextToken());
            // The command still holds a token, yet an unknown step uid gives NotFoundException.
            assertThrows(NotFoundException.class, () -> api.workflowStepContent(ACCOUNT, "no-such-step", scroll));
        }
    }
}
