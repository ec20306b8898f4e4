/*
 * Carries one workflow step's settings as a response payload; Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString, so the class only holds state and has no
 * behaviour of its own.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;

@Data
public class WorkflowStepConfigPTO implements ResponseData {
    private String workflowStepUid;
    private String workflowStepName;
    private WorkflowStepClassPTO workflowStepType;
    private Integer workflowStepOrder;
    private Double matchScore;
    private AutoPrePublishTypePTO autoPrePublishType;
    private boolean claimingEnabled;
    private boolean assignmentEnabled;
    private boolean submitOnSaveEnabled;
    private boolean translatorCanEditEnabled;
    private boolean offlineTranslationEnabled;
    private boolean canEditPublishStepEnabled;
    /**
     * These are boxed, so unlike the primitive boolean flags above, which default to false, they
     * can be null when unset.
     */
    private Boolean mtPrepopulation;
    private Boolean tmPrepopulation;
    private Short prepopulationThreshold;
    private boolean managedWorkflowStep;
    private String configurationUid;
    private String foundationProfile;
    private List<WorkflowActionPTO> actions;

}
