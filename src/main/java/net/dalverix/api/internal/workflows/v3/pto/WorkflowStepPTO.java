/*
 * Describes one workflow step in a response: its workflow, its own identity, type and order,
 * feature flags and actions. Lombok generates the accessors, equals, hashCode and toString.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;

@Data
public class WorkflowStepPTO implements ResponseData {
    private String workflowUid;
    private String workflowName;
    private String workflowStepUid;
    private String workflowStepName;
    private WorkflowStepClassPTO workflowStepType;
    /**
     * Boxed, so an unset order stays null, while the primitive boolean flags below default to
     * false.
     */
    private Integer workflowStepOrder;
    private boolean claimingEnabled;
    private boolean assignmentEnabled;
    private boolean offlineTranslationEnabled;
    private boolean managedWorkflowStep;
    private boolean canEditPublishStepEnabled;
    private String foundationProfile;
    private List<WorkflowActionPTO> actions;
}
