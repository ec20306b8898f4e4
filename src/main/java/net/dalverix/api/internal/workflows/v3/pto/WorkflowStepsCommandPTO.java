/*
 * Serializable command that lists workflow steps by their UIDs, with Lombok-generated accessors.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class WorkflowStepsCommandPTO implements Serializable {
    private List<String> workflowStepUids;
}
