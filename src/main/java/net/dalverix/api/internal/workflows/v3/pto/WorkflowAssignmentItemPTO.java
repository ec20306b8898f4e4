/*
 * Lombok data holder, usable as response data, that summarises one workflow: its identity, its
 * project, its assignment, agency and locale-pair counts, and its tags.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;

@Data
public class WorkflowAssignmentItemPTO implements ResponseData {
    private String workflowUid;
    private String workflowName;
    private String projectUid;
    private String projectName;
    /**
     * The counts are boxed Integers, so any left unset stays null rather than zero.
     */
    private Integer assignmentCount;
    private Integer agencyCount;
    private Integer localePairCount;
    private List<String> workflowTags;
}
