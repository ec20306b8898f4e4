/*
 * Serializable command holding an action type and a primary flag. The flag is a Boolean, so it may
 * be null.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;

import lombok.Data;

@Data
public class WorkflowUpdateActionCommandPTO implements Serializable {
    private Boolean primary;
    private WorkflowActionTypePTO actionType;
}
