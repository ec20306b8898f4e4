/*
 * Carries one locale id, used as the source or target of a LocalePairPTO.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class LocalePTO {
    private String localeId;
}
