/*
 * Plain data holder for one workflow step's settings; Lombok generates accessors, equals,
 * hashCode, toString and an empty constructor, so every field starts null or false until set.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UserWorkflowStepPTO {
    private String workflowStepUid;
    private String workflowStepName;
    private WorkflowStepClassPTO workflowStepType;
    private Integer workflowStepOrder;
    private boolean claimingEnabled;
    private boolean assignmentEnabled;
    private boolean translatorCanEditEnabled;
    private boolean offlineTranslationEnabled;
    /**
     * Boxed flags and threshold can stay null, meaning unset, whereas primitive flags always read
     * false.
     */
    private Boolean mtPrepopulation;
    private Boolean tmPrepopulation;
    private Short prepopulationThreshold;
    private boolean managedWorkflowStep;
    private boolean canEditPublishStepEnabled;
    private List<LocalePairsPTO> localePairs;
    private List<WorkflowActionPTO> actions;
}
