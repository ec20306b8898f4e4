/*
 * Pairs a source locale with a target locale, held as locale objects.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class LocalePairPTO {

    private LocalePTO sourceLocale;
    private LocalePTO targetLocale;
}
