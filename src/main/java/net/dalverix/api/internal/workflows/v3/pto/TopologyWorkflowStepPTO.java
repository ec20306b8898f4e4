/*
 * Bean for one route step, where the boxed maxDistance and primaryAction may be null, unlike
 * managedStep.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import lombok.Data;

@Data
public class TopologyWorkflowStepPTO {
	private String stepUid;
	private String stepName;
	private String stepType;
	private Integer maxDistance;
	private Boolean primaryAction;
	private String actionType;
	private boolean managedStep;
	private String foundationProfile;
}
