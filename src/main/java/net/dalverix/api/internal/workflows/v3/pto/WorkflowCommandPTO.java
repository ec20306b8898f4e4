/*
 * Request body for a workflow command; it adds a content type, locale pairs and paid/managed flags
 * to the name and default project it inherits.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Equality uses these four fields and the superclass equals, so the inherited name and project
 * also count.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(of = {"contentTypeUid", "localePairs", "paidWorkflow", "managedWorkflow"}, callSuper = true)
@ToString
public class WorkflowCommandPTO extends WorkflowCopyCommandPTO{

    private String contentTypeUid;
    private List<LocalePairPTO> localePairs;
    private Boolean paidWorkflow;
    private Boolean managedWorkflow;
}
