/*
 * Serializable holder for a workflow name and a default project id, with Lombok accessors and
 * equality.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;

import lombok.Data;

@Data
public class WorkflowCopyCommandPTO implements Serializable {

    private String workflowName;
    private String defaultProjectId;
}
