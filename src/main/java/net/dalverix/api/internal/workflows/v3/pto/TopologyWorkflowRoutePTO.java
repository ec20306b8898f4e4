/*
 * One route of a TopologyWorkflowPTO, wrapping its step list, with both constructors generated by
 * Lombok.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class TopologyWorkflowRoutePTO {
	private List<TopologyWorkflowStepPTO> workflowRoute;
}
