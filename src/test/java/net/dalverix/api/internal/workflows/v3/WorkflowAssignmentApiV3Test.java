/*
 * Tests the v3 assignment API: the assignment step types used in an account, a paged and filtered
 * workflow search, and per-workflow assignment details narrowed by target locale and step type.
 * Most search cases build a fresh command so earlier filters do not carry over. The locale case
 * instead changes one field at a time on the same command.
 */
package net.dalverix.api.internal.workflows.v3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import javax.ws.rs.NotFoundException;

import net.dalverix.api.internal.workflows.StandInTest;
import net.dalverix.api.internal.workflows.v3.pto.AssignmentStepTypePTO;
import net.dalverix.api.internal.workflows.v3.pto.LocalePairManagementTypePTO;
import net.dalverix.api.internal.workflows.v3.pto.MatchModePTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentDetailsCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentDetailsItemPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentItemPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentLocalePairStepPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentSearchCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentSearchPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAssignmentStepPTO;
import org.junit.jupiter.api.Test;

class WorkflowAssignmentApiV3Test extends StandInTest {

    /**
     * Reduces a search page to its workflow uids, in the order returned.
     */
    private static List<String> uids(WorkflowAssignmentSearchPTO found) {
        return found.getItems().stream().map(WorkflowAssignmentItemPTO::getWorkflowUid).toList();
    }

    @Test
    void listsTheAssignmentStepTypesOfTheAccountsSteps() throws Exception {
        try (WorkflowAssignmentApiV3 api = new WorkflowAssignmentApiV3Factory().createApi(baseUrl)) {
            // Types come back in a fixed order, and an account with no steps yields an empty list
            // rather than an error.
            assertEquals(List.of("TRANSLATION", "EDIT", "REVIEW", "DESKTOP_PUBLISHING"), api.assignmentStepTypes(ACCOUNT).getAssignmentStepTypes());
            assertEquals(List.of(), api.assignmentStepTypes("other-account").getAssignmentStepTypes());
        }
    }

    @Test
    void searchesWorkflowsPaged() throws Exception {
        try (WorkflowAssignmentApiV3 api = new WorkflowAssignmentApiV3Factory().createApi(baseUrl)) {
            WorkflowAssignmentSearchCommandPTO search = new WorkflowAssignmentSearchCommandPTO();
            // Offset 1 with limit 1 gives the second of three matches, wf-2, while totalCount
            // stays 3.
            search.setOffset(1);
            search.setLimit(1);
            WorkflowAssignmentSearchPTO page = api.searchWorkflows(ACCOUNT, search);
            assertEquals(3, page.getTotalCount());
            WorkflowAssignmentItemPTO item = page.getItems().get(0);
            // wf-2 in proj-1 has one locale pair and no assignments or agencies.
            assertEquals(List.of("wf-2", "proj-1", 1, 0, 0), List.of(item.getWorkflowUid(), item.getProjectUid(),
                item.getLocalePairCount(), item.getAssignmentCount(), item.getAgencyCount()));

            search = new WorkflowAssignmentSearchCommandPTO();
            // The step keyword LAYOUT finds only wf-3.
            search.setKeywordWorkflowStep("LAYOUT");
            assertEquals(List.of("wf-3"), uids(api.searchWorkflows(ACCOUNT, search)));

            search = new WorkflowAssignmentSearchCommandPTO();
            search.setTargetLocaleIds(List.of("de-DE", "es-ES"));
            // ANY returns workflows that target either de-DE or es-ES.
            search.setLocaleMode(MatchModePTO.ANY);
            assertEquals(List.of("wf-1", "wf-3"), uids(api.searchWorkflows(ACCOUNT, search)));
            // ALL with the same two ids finds nothing, whereas ALL with fr-FR and de-DE finds
            // wf-1, which targets both.
            search.setLocaleMode(MatchModePTO.ALL);
            assertEquals(List.of(), uids(api.searchWorkflows(ACCOUNT, search)));
            search.setTargetLocaleIds(List.of("fr-FR", "de-DE"));
            assertEquals(List.of("wf-1"), uids(api.searchWorkflows(ACCOUNT, search)));

            search = new WorkflowAssignmentSearchCommandPTO();
            // Step types, managed false, LOCKED pairs and the keyword together leave only wf-3.
            search.setAssignmentStepTypes(List.of(AssignmentStepTypePTO.REVIEW, AssignmentStepTypePTO.DESKTOP_PUBLISHING));
            search.setManaged(false);
            search.setLocalePairManagementType(LocalePairManagementTypePTO.LOCKED);
            search.setKeywordWorkflow("marketing");
            assertEquals(List.of("wf-3"), uids(api.searchWorkflows(ACCOUNT, search)));
        }
    }

    @Test
    void readsWorkflowAssignmentDetails() throws Exception {
        try (WorkflowAssignmentApiV3 api = new WorkflowAssignmentApiV3Factory().createApi(baseUrl)) {
            WorkflowAssignmentDetailsCommandPTO command = new WorkflowAssignmentDetailsCommandPTO();
            // Items follow the requested uid order, so wf-3 comes first and wf-1 second.
            command.setWorkflowUids(List.of("wf-3", "wf-1"));
            List<WorkflowAssignmentDetailsItemPTO> items = api.workflowDetails(ACCOUNT, command).getItems();
            WorkflowAssignmentDetailsItemPTO marketing = items.get(0);
            assertEquals(List.of("Marketing review", "ct-2", LocalePairManagementTypePTO.LOCKED),
                List.of(marketing.getWorkflowName(), marketing.getContentTypeUid(), marketing.getLocalePairManagementType()));
            // With no step type filter, wf-3 lists TRANSLATION and DESKTOP_PUBLISHING assignment
            // steps and two locale pair step assignments.
            assertEquals(List.of("TRANSLATION", "DESKTOP_PUBLISHING"),
                marketing.getAssignmentSteps().stream().map(WorkflowAssignmentStepPTO::getAssignmentStepType).toList());
            assertEquals(2, marketing.getLocalePairStepAssignments().size());

            // Narrowing to fr-FR and EDIT keeps both items but cuts wf-1's steps to st-2 and its
            // locale pairs to the French one.
            command.setTargetLocaleIds(List.of("fr-FR"));
            command.setAssignmentStepTypes(List.of(AssignmentStepTypePTO.EDIT));
            WorkflowAssignmentDetailsItemPTO standard = api.workflowDetails(ACCOUNT, command).getItems().get(1);
            assertEquals(List.of("st-2"), standard.getAssignmentSteps().stream().map(WorkflowAssignmentStepPTO::getWorkflowStepUid).toList());
            WorkflowAssignmentLocalePairStepPTO french = standard.getLocalePairStepAssignments().get(0);
            // The French pair's assignment info for st-2 has a user count of 0.
            assertEquals(List.of(1, "fr-FR", "st-2", 0), List.of(standard.getLocalePairStepAssignments().size(), french.getTargetLocaleId(),
                french.getAssignmentInfo().get(0).getWorkflowStepUid(), french.getAssignmentInfo().get(0).getUserCount()));

            // An unknown workflow uid makes workflowDetails throw NotFoundException instead of
            // returning an empty item list.
            command.setWorkflowUids(List.of("no-such-workflow"));
            assertThrows(NotFoundException.class, () -> api.workflowDetails(ACCOUNT, command));
        }
    }
}
