/*
 * Step command that adds an external provider configuration. Its equals and hashCode cover the
 * parent's fields and this one.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WorkflowUpdateStepCommandPTO extends WorkflowStepCommandPTO {
    private ExternalProviderConfigurationPTO externalProviderConfiguration;
}
