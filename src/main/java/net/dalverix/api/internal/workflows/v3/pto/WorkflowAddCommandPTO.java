/*
 * Command payload for adding a workflow to a project from a template; Lombok equality and hashing
 * also include inherited command fields.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class WorkflowAddCommandPTO extends WorkflowCommandPTO {
    private String projectId;
    private WorkflowTemplatePTO workflowTemplate;
}
