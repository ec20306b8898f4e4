/*
 * Serializable request body holding only the workflow action type to create.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;

import lombok.Data;

@Data
public class WorkflowCreateActionCommandPTO implements Serializable {

    private WorkflowActionTypePTO actionType;

}
