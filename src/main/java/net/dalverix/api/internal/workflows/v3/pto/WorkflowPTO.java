/*
 * Holds one workflow's fields as a response payload, with Lombok generating accessors, equals,
 * hashCode and toString plus an empty constructor.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class WorkflowPTO implements ResponseData {
    private String workflowUid;

    private String workflowName;

    private String extendedWorkflowName;

    private String contentTypeUid;

    private LocalePairManagementTypePTO localePairManagementType;

    private String projectId;

    /**
     * Primitive, so a flag that is never set reads as false rather than null.
     */
    private boolean canModify;

    private Date updateDate;

    private boolean managedWorkflow;
}
