/*
 * Workflow view that extends the base workflow with paid, managed and foundation flags, locale
 * pairs and step configuration.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Equality uses these five fields and the superclass equals, so the inherited workflow fields also
 * count.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(of = {"paidWorkflow", "managedWorkflow", "foundationWorkflow",
        "localePairs", "workflowSteps"}, callSuper = true)
@ToString
public class WorkflowConfigPTO extends WorkflowPTO {

    private boolean paidWorkflow;
    private boolean managedWorkflow;
    private boolean foundationWorkflow;
    private List<LocalePairPTO> localePairs;
    private List<WorkflowStepConfigPTO> workflowSteps;

    // Copies seven base fields from the given workflow; the flags start false and the two lists
    // start null until their setters run.
    public WorkflowConfigPTO(WorkflowPTO workflowPTO) {
        setWorkflowUid(workflowPTO.getWorkflowUid());
        setWorkflowName(workflowPTO.getWorkflowName());
        setContentTypeUid(workflowPTO.getContentTypeUid());
        setLocalePairManagementType(workflowPTO.getLocalePairManagementType());
        setProjectId(workflowPTO.getProjectId());
        setCanModify(workflowPTO.isCanModify());
        setUpdateDate(workflowPTO.getUpdateDate());
    }
}
