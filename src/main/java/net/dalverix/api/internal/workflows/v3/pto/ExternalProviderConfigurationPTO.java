/*
 * Holds a configuration uid plus a free-form map of string custom properties.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.util.Map;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ExternalProviderConfigurationPTO {
    private String configurationUid;
    private Map<String, String> customProperties;
}
