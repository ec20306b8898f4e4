/*
 * Reads a project's workflows through the v2 API and checks how the step class and primary action
 * strings map to their enums, including strings that have no matching constant.
 */
package net.dalverix.api.internal.workflows.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import net.dalverix.api.internal.workflows.StandInTest;
import net.dalverix.api.internal.workflows.v2.pto.PrimaryActionType;
import net.dalverix.api.internal.workflows.v2.pto.Workflow;
import net.dalverix.api.internal.workflows.v2.pto.WorkflowStep;
import net.dalverix.api.internal.workflows.v2.pto.WorkflowStepClass;
import org.junit.jupiter.api.Test;

class WorkflowsApiV2Test extends StandInTest {

    @Test
    void listsAProjectsWorkflowsWithStepClassesAndPrimaryActionsAsEnums() throws Exception {
        try (WorkflowsApiV2 api = new WorkflowsApiV2Factory().createApi(baseUrl)) {
            List<Workflow> workflows = api.getWorkflows("proj-1").getItems();
            assertEquals(List.of("wf-1", "wf-2"), workflows.stream().map(Workflow::getWorkflowUid).toList());
            // Only wf-1 is the project's default; wf-2 is managed and targets ja-JP.
            assertEquals(true, workflows.get(0).isDefaultProjectWorkflow());
            Workflow ai = workflows.get(1);
            assertEquals(false, ai.isDefaultProjectWorkflow());
            assertEquals(true, ai.isManaged());
            assertEquals("ja-JP", ai.getLocalePairs().get(0).getTargetLocale().getLocaleId());
            WorkflowStep review = ai.getWorkflowSteps().get(1);
            assertEquals(WorkflowStepClass.POST_TRANSLATION, review.getWorkflowStepClassEnum());
            assertEquals(PrimaryActionType.REVIEW, review.getPrimaryActionTypeEnum());
            // This step's raw action string has no PrimaryActionType counterpart, so the enum
            // getter returns null while getPrimaryActionType keeps the text.
            WorkflowStep aiTranslation = ai.getWorkflowSteps().get(0);
            assertEquals("TRANSLATION_AIT_SUBMITTED", aiTranslation.getPrimaryActionType());
            assertNull(aiTranslation.getPrimaryActionTypeEnum());
            // The third step also maps to a null enum.
            assertNull(ai.getWorkflowSteps().get(2).getPrimaryActionTypeEnum());
        }
    }
}
