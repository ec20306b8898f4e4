/*
 * Serializable filter criteria for user workflow queries, created through the Lombok builder,
 * which relies on the all-args constructor.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserWorkflowFilterCommandPTO implements Serializable {

    private String projectId;

    private String keyword;

    private Set<String> localeIds;

    private Set<String> workflowUids;

    private Set<String> workflowStepUids;

    private LocalePairManagementTypePTO localePairManagementType;

    /**
     * Boxed, so it can be left null when unset.
     */
    private Integer limit;

}
