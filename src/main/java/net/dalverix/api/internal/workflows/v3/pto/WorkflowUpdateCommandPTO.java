/*
 * Update command that adds no fields to WorkflowCommandPTO. Its equals and hashCode include the
 * parent's.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
public class WorkflowUpdateCommandPTO extends WorkflowCommandPTO {}
