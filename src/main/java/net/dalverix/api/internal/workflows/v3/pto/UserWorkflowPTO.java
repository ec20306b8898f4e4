/*
 * JSON response describing one workflow with its locale pairs and steps; Lombok supplies accessors
 * and a no-args constructor.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UserWorkflowPTO implements ResponseData {

    private String workflowUid;

    private String workflowName;

    /**
     * Primitive, so it reads false when never set.
     */
    private boolean managedWorkflow;

    private String contentTypeUid;

    private String projectId;

    private List<LocalePairsPTO> localePairs;

    private List<UserWorkflowStepPTO> workflowSteps;

}
