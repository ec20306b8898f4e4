/*
 * Covers v3 workflow configuration: listing an account's workflows by filter and page, a project's
 * configurations, the add, read, update and remove cycle, and copying a workflow. Added and copied
 * workflows exist only in the fresh service StandInTest starts for each test. That keeps the fixed
 * wf-1 to wf-3 data the other tests expect unchanged.
 */
package net.dalverix.api.internal.workflows.v3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Set;

import javax.ws.rs.NotFoundException;

import com.dalverix.api.v2.response.ListResponse;
import net.dalverix.api.internal.workflows.StandInTest;
import net.dalverix.api.internal.workflows.v3.pto.LocalePairManagementTypePTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAddCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowConfigPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowCopyCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowListFilterPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepConfigPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowUpdateCommandPTO;
import org.junit.jupiter.api.Test;

class WorkflowConfigurationTest extends StandInTest {

    /**
     * Accepts any WorkflowPTO subtype, so list responses and configuration responses both reduce
     * to uids.
     */
    private static List<String> uids(ListResponse<? extends WorkflowPTO> response) {
        return response.getItems().stream().map(WorkflowPTO::getWorkflowUid).toList();
    }

    @Test
    void listsAnAccountsWorkflowsByQueryFilterPaged() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            WorkflowListFilterPTO filter = new WorkflowListFilterPTO();
            // An empty filter returns all three workflows: wf-1, wf-2, wf-3.
            assertEquals(List.of("wf-1", "wf-2", "wf-3"), uids(api.getAccountWorkflows(ACCOUNT, filter)));
            // The filters combine: proj-1 and not managed leave wf-1, since wf-2 in proj-1 is
            // managed.
            filter.setProjectId("proj-1");
            filter.setManaged(false);
            assertEquals(List.of("wf-1"), uids(api.getAccountWorkflows(ACCOUNT, filter)));

            filter = new WorkflowListFilterPTO();
            // The keyword REVIEW finds only wf-3.
            filter.setKeyword("REVIEW");
            assertEquals(List.of("wf-3"), uids(api.getAccountWorkflows(ACCOUNT, filter)));

            filter = new WorkflowListFilterPTO();
            // Of the two listed uids, only wf-2 has a PROJECT or LOCKED management type.
            filter.setWorkflowUids(List.of("wf-1", "wf-2"));
            filter.setLocalePairManagementTypes(List.of(LocalePairManagementTypePTO.PROJECT, LocalePairManagementTypePTO.LOCKED));
            assertEquals(List.of("wf-2"), uids(api.getAccountWorkflows(ACCOUNT, filter)));

            filter = new WorkflowListFilterPTO();
            // Offset 1 with limit 1 returns wf-2, while totalCount still counts all three.
            filter.setOffset(1);
            filter.setLimit(1);
            ListResponse<WorkflowPTO> page = api.getAccountWorkflows(ACCOUNT, filter);
            assertEquals(List.of("wf-2"), uids(page));
            assertEquals(3, page.getTotalCount());
            // Another account returns a total of 0 rather than an error.
            assertEquals(0, api.getAccountWorkflows("other-account", new WorkflowListFilterPTO()).getTotalCount());
        }
    }

    @Test
    void listsAProjectsWorkflowConfigurations() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            ListResponse<WorkflowConfigPTO> workflows = api.getProjectWorkflows("proj-2");
            // proj-2 has only wf-3, returned with its three configured steps.
            assertEquals(List.of("wf-3"), uids(workflows));
            assertEquals(3, workflows.getItems().get(0).getWorkflowSteps().size());
        }
    }

    @Test
    void createsReadsUpdatesAndRemovesAWorkflow() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            WorkflowAddCommandPTO add = new WorkflowAddCommandPTO();
            add.setWorkflowName("Legal");
            add.setProjectId("proj-2");
            add.setContentTypeUid("ct-9");
            add.setPaidWorkflow(true);
            // The add response already carries an update date and equals a fresh read of the same
            // uid.
            WorkflowConfigPTO added = api.addWorkflow(ACCOUNT, add);
            assertNotNull(added.getUpdateDate());
            assertEquals(added, api.getWorkflowConfiguration(ACCOUNT, added.getWorkflowUid()));
            assertEquals(true, added.isPaidWorkflow());

            // The update command sets only the name, and ct-9 from the add survives, so fields
            // left unset here keep their values.
            WorkflowUpdateCommandPTO update = new WorkflowUpdateCommandPTO();
            update.setWorkflowName("Legal review");
            WorkflowConfigPTO updated = api.updateWorkflow(ACCOUNT, added.getWorkflowUid(), update);
            assertEquals("Legal review", updated.getWorkflowName());
            assertEquals("ct-9", api.getWorkflowConfiguration(ACCOUNT, added.getWorkflowUid()).getContentTypeUid());

            // After removal the uid gives NotFoundException, as do removing an unknown uid and
            // reading wf-1 from another account.
            api.removeWorkflow(ACCOUNT, added.getWorkflowUid());
            assertThrows(NotFoundException.class, () -> api.getWorkflowConfiguration(ACCOUNT, added.getWorkflowUid()));
            assertThrows(NotFoundException.class, () -> api.removeWorkflow(ACCOUNT, "no-such-workflow"));
            assertThrows(NotFoundException.class, () -> api.getWorkflowConfiguration("other-account", "wf-1"));
        }
    }

    @Test
    void copiesAWorkflowWithItsStepsUnderNewUids() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            WorkflowCopyCommandPTO copyCommand = new WorkflowCopyCommandPTO();
            copyCommand.setWorkflowName("Standard translation (copy)");
            copyCommand.setDefaultProjectId("proj-2");
            WorkflowConfigPTO copy = api.copyWorkflow(ACCOUNT, "wf-1", copyCommand);
            WorkflowConfigPTO source = api.getWorkflowConfiguration(ACCOUNT, "wf-1");

            // The copy gets a new uid, takes proj-2 from defaultProjectId and keeps the source's
            // locale pairs.
            assertNotEquals("wf-1", copy.getWorkflowUid());
            assertEquals("proj-2", copy.getProjectId());
            assertEquals(source.getLocalePairs(), copy.getLocalePairs());
            List<WorkflowStepConfigPTO> steps = copy.getWorkflowSteps();
            assertEquals(3, steps.size());
            // Each of the three copied steps gets a uid outside the source's st-1 to st-3.
            Set<String> sourceStepUids = Set.of("st-1", "st-2", "st-3");
            steps.forEach(step -> assertEquals(false, sourceStepUids.contains(step.getWorkflowStepUid())));
            // Actions point at the new uids: step 1's first action leads to step 2, and step 2's
            // second action leads back to step 1.
            assertEquals(steps.get(1).getWorkflowStepUid(), steps.get(0).getActions().get(0).getNextWorkflowStepUid());
            assertEquals(steps.get(0).getWorkflowStepUid(), steps.get(1).getActions().get(1).getNextWorkflowStepUid());
            // The copy reads back equal to the copy response.
            assertEquals(copy, api.getWorkflowConfiguration(ACCOUNT, copy.getWorkflowUid()));
        }
    }
}
