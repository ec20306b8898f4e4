/*
 * Holds list query criteria bound from JAX-RS query parameters: paging, management types, project,
 * keyword, workflow uids and a managed flag.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;
import java.util.List;

import javax.ws.rs.QueryParam;

import lombok.Data;

@Data
public class WorkflowListFilterPTO implements Serializable {

    /**
     * Any parameter left out of the request leaves its field null.
     */
    @QueryParam("offset")
    private Integer offset;
    @QueryParam("limit")
    private Integer limit;
    @QueryParam("localePairManagementTypes")
    private List<LocalePairManagementTypePTO> localePairManagementTypes;
    @QueryParam("projectId")
    private String projectId;
    @QueryParam("keyword")
    private String keyword;
    /**
     * A repeated parameter, such as workflowUids=a&workflowUids=b, binds as a two-entry list.
     */
    @QueryParam("workflowUids")
    private List<String> workflowUids;
    @QueryParam("managed")
    private Boolean managed;

}
