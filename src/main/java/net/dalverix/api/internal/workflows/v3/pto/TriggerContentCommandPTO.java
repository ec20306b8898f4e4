/*
 * Serializable command bean holding a minutesAgo count and a set of step uids, in which a set
 * holds no duplicates.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;
import java.util.Set;

import lombok.Data;

@Data
public class TriggerContentCommandPTO implements Serializable {
	private int minutesAgo;
	private Set<String> workflowStepUids;
}
