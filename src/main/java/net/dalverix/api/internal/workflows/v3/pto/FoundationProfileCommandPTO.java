/*
 * Serializable command carrying a foundation profile as a plain string rather than as the enum.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class FoundationProfileCommandPTO implements Serializable {

    private String foundationProfile;
}
