/*
 * Tests the v3 step calls: inserting, branching, updating and removing a step, reading steps with
 * their workflow, and creating and changing actions between steps. It also reads route topology
 * and sets a foundation profile, then checks the leverage types steps resolve to. Step changes
 * also rewrite the actions and order of neighbouring steps, so several checks read those
 * neighbours back with getWorkflowStep. Each test starts from the fresh service StandInTest
 * starts.
 */
package net.dalverix.api.internal.workflows.v3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import javax.ws.rs.NotFoundException;

import net.dalverix.api.internal.workflows.StandInTest;
import net.dalverix.api.internal.workflows.v3.pto.ExternalProviderConfigurationPTO;
import net.dalverix.api.internal.workflows.v3.pto.FoundationProfileCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.TopologyWorkflowPTO;
import net.dalverix.api.internal.workflows.v3.pto.TopologyWorkflowRoutePTO;
import net.dalverix.api.internal.workflows.v3.pto.TopologyWorkflowStepPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowActionPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowActionTypePTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowAddStepCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowCreateActionCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepClassPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepConfigPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepLeverageTypePTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowStepsCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowUpdateActionCommandPTO;
import net.dalverix.api.internal.workflows.v3.pto.WorkflowUpdateStepCommandPTO;
import org.junit.jupiter.api.Test;

class WorkflowStepsTest extends StandInTest {

    /**
     * Wraps step uids in the command that getWorkflowSteps and resolveLeverageType take.
     */
    private static WorkflowStepsCommandPTO steps(String... uids) {
        WorkflowStepsCommandPTO command = new WorkflowStepsCommandPTO();
        command.setWorkflowStepUids(List.of(uids));
        return command;
    }

    @Test
    void addsUpdatesAndRemovesAStep() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            WorkflowAddStepCommandPTO add = new WorkflowAddStepCommandPTO();
            add.setWorkflowStepName("Proofread");
            add.setWorkflowStepType(WorkflowStepClassPTO.POST_TRANSLATION);
            add.setWorkflowActionType(WorkflowActionTypePTO.REVIEW);
            add.setPreviousWorkflowStepUids(List.of("st-2"));
            add.setNextWorkflowStepUid("st-3");
            // Inserting Proofread between st-2 and st-3 gives it order 3 and an action to st-3.
            WorkflowStepConfigPTO added = api.addWorkflowStep(ACCOUNT, "wf-1", add);
            assertEquals(3, added.getWorkflowStepOrder());
            assertEquals("st-3", added.getActions().get(0).getNextWorkflowStepUid());
            // st-2's first action is rewired to the new step, and st-3 moves to order 4.
            WorkflowActionPTO fromEdit = api.getWorkflowStep(ACCOUNT, "st-2").getActions().get(0);
            assertEquals(added.getWorkflowStepUid(), fromEdit.getNextWorkflowStepUid());
            assertEquals(4, api.getWorkflowStep(ACCOUNT, "st-3").getWorkflowStepOrder());

            // With forceBranch and st-1 as the previous step, the new step becomes a second,
            // non-primary action from st-1, while the existing action to st-2 stays first.
            add.setForceBranch(true);
            add.setPreviousWorkflowStepUids(List.of("st-1"));
            String branch = api.addWorkflowStep(ACCOUNT, "wf-1", add).getWorkflowStepUid();
            List<WorkflowActionPTO> fromTranslation = api.getWorkflowStep(ACCOUNT, "st-1").getActions();
            assertEquals(List.of("st-2", branch), fromTranslation.stream().map(WorkflowActionPTO::getNextWorkflowStepUid).toList());
            assertEquals(false, fromTranslation.get(1).isPrimary());

            WorkflowUpdateStepCommandPTO update = new WorkflowUpdateStepCommandPTO();
            update.setClaimingEnabled(true);
            update.setExternalProviderConfiguration(new ExternalProviderConfigurationPTO());
            update.getExternalProviderConfiguration().setConfigurationUid("cfg-1");
            // The update sets claiming and a provider configuration; the name from the add is
            // kept, and the configuration uid shows as configurationUid on the step.
            WorkflowStepConfigPTO updated = api.updateWorkflowStep(ACCOUNT, "wf-1", added.getWorkflowStepUid(), update);
            assertEquals(true, updated.isClaimingEnabled());
            assertEquals("Proofread", updated.getWorkflowStepName());
            assertEquals("cfg-1", updated.getConfigurationUid());

            // Removing the step makes it unreadable and drops st-2's action to it.
            api.removeWorkflowStep(ACCOUNT, "wf-1", added.getWorkflowStepUid());
            assertThrows(NotFoundException.class, () -> api.getWorkflowStep(ACCOUNT, added.getWorkflowStepUid()));
            assertEquals(List.of(), api.getWorkflowStep(ACCOUNT, "st-2").getActions().stream()
                .filter(a -> a.getNextWorkflowStepUid().equals(added.getWorkflowStepUid())).toList());
        }
    }

    @Test
    void readsStepsByUidWithTheirWorkflow() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            // A single step read carries its workflow's uid and name.
            WorkflowStepPTO step = api.getWorkflowStep(ACCOUNT, "st-5");
            assertEquals("wf-2", step.getWorkflowUid());
            assertEquals("AI translation", step.getWorkflowName());
            assertEquals(WorkflowStepClassPTO.POST_TRANSLATION, step.getWorkflowStepType());
            // Steps from two workflows come back in request order, each with its own workflow
            // name.
            List<WorkflowStepPTO> steps = api.getWorkflowSteps(ACCOUNT, steps("st-1", "st-9")).getItems();
            assertEquals(List.of("Standard translation", "Marketing review"), steps.stream().map(WorkflowStepPTO::getWorkflowName).toList());
            // Reading a step from another account throws NotFoundException.
            assertThrows(NotFoundException.class, () -> api.getWorkflowStep("other-account", "st-5"));
        }
    }

    @Test
    void createsUpdatesAndRemovesAnActionBetweenTwoSteps() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            WorkflowCreateActionCommandPTO create = new WorkflowCreateActionCommandPTO();
            create.setActionType(WorkflowActionTypePTO.MOVE);
            // The MOVE action from st-1 to st-3 is created non-primary and placed after st-1's
            // existing action.
            WorkflowActionPTO created = api.createWorkflowAction(ACCOUNT, "wf-1", "st-1", "st-3", create);
            assertEquals(false, created.isPrimary());
            assertEquals(created, api.getWorkflowStep(ACCOUNT, "st-1").getActions().get(1));

            WorkflowUpdateActionCommandPTO update = new WorkflowUpdateActionCommandPTO();
            update.setPrimary(true);
            // The action is addressed by its two step uids; setting primary leaves its type MOVE.
            WorkflowActionPTO updated = api.updateWorkflowAction(ACCOUNT, "wf-1", "st-1", "st-3", update);
            assertEquals(true, updated.isPrimary());
            assertEquals(WorkflowActionTypePTO.MOVE, updated.getActionType());

            // After removal st-1 is back to one action.
            api.removeWorkflowAction(ACCOUNT, "wf-1", "st-1", "st-3");
            assertEquals(1, api.getWorkflowStep(ACCOUNT, "st-1").getActions().size());
            // Removing the same action again, creating one towards an unknown step, or creating
            // one from st-4 all throw NotFoundException.
            assertThrows(NotFoundException.class, () -> api.removeWorkflowAction(ACCOUNT, "wf-1", "st-1", "st-3"));
            assertThrows(NotFoundException.class, () -> api.createWorkflowAction(ACCOUNT, "wf-1", "st-1", "no-such-step", create));
            assertThrows(NotFoundException.class, () -> api.createWorkflowAction(ACCOUNT, "wf-1", "st-4", "st-3", create));
        }
    }

    @Test
    void readsAWorkflowsRoutesFromItsFirstStep() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            TopologyWorkflowPTO topology = api.getWorkflowTopology(ACCOUNT, "wf-3");
            assertEquals("Marketing review", topology.getWorkflowName());
            List<TopologyWorkflowRoutePTO> routes = topology.getWorkflowRoutes();
            // wf-3 yields two routes from st-7 to st-9: one through st-8 and one direct from st-7.
            assertEquals(List.of(List.of("st-7", "st-8", "st-9"), List.of("st-7", "st-9")), routes.stream()
                .map(r -> r.getWorkflowRoute().stream().map(TopologyWorkflowStepPTO::getStepUid).toList()).toList());
            // Each route entry carries the action that leaves it, so st-7 on the second route
            // holds the non-primary MOVE.
            TopologyWorkflowStepPTO shortcut = routes.get(1).getWorkflowRoute().get(0);
            assertEquals(false, shortcut.getPrimaryAction());
            assertEquals("MOVE", shortcut.getActionType());
            // The final step has no outgoing action type, a step type of PUBLISH and a maxDistance
            // of 2.
            TopologyWorkflowStepPTO last = routes.get(1).getWorkflowRoute().get(1);
            assertEquals(2, last.getMaxDistance());
            assertEquals(null, last.getActionType());
            assertEquals("PUBLISH", last.getStepType());

            // wf-1 gives a single three-step route, so step 2's action back to step 1 neither adds
            // a route nor repeats a step.
            List<TopologyWorkflowRoutePTO> withRejection = api.getWorkflowTopology(ACCOUNT, "wf-1").getWorkflowRoutes();
            assertEquals(1, withRejection.size());
            assertEquals(3, withRejection.get(0).getWorkflowRoute().size());
        }
    }

    @Test
    void setsAStepsFoundationProfileAndResolvesLeverageTypes() throws Exception {
        try (WorkflowsApi api = new WorkflowsApiFactory().createApi(baseUrl)) {
            FoundationProfileCommandPTO profile = new FoundationProfileCommandPTO();
            profile.setFoundationProfile("AIHT");
            // The profile is stored on the step: both the update response and a later read show
            // AIHT.
            assertEquals("AIHT", api.updateFoundationProfile(ACCOUNT, "wf-1", "st-2", profile).getFoundationProfile());
            assertEquals("AIHT", api.getWorkflowStep(ACCOUNT, "st-2").getFoundationProfile());

            // Leverage types come back one per requested step, in request order; st-2, given a
            // profile above, resolves to FOUNDATION.
            List<String> leverage = api.resolveLeverageType(ACCOUNT, steps("st-1", "st-2", "st-3", "st-4")).getItems().stream()
                .map(WorkflowStepLeverageTypePTO::getLeverageType).toList();
            assertEquals(List.of("TM", "FOUNDATION", "NONE", "FOUNDATION"), leverage);
        }
    }
}
