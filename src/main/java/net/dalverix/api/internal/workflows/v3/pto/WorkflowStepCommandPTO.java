/*
 * Serializable command bean carrying one workflow step's settings; Lombok supplies accessors,
 * value equality and an empty constructor, so instances are filled in through setters.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class WorkflowStepCommandPTO implements Serializable {
    private WorkflowStepClassPTO workflowStepType;

    private String workflowStepName;

    private AutoPrePublishTypePTO autoPrePublishType;

    private Double matchScore;

    /**
     * These flags use Boolean rather than boolean, so a setting left unset stays null and can be
     * told apart from false.
     */
    private Boolean claimingEnabled;

    private Boolean assignmentEnabled;

    private Boolean translatorCanEditEnabled;

    private Boolean submitOnSaveEnabled;

    private Boolean offlineTranslationEnabled;

    private Boolean canEditPublishStepEnabled;

    private String rejectWorkflowStepUid;

    private Boolean mtPrepopulation;

    private Boolean tmPrepopulation;

    private Short prepopulationThreshold;

    private Boolean managedWorkflowStep;
}
