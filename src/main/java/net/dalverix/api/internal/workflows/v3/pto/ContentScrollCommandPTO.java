/*
 * Serializable command carrying a locale pair, a token, a limit and two boolean flags.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ContentScrollCommandPTO implements Serializable {
    private boolean excluded;
    private LocalePairPTO localePair;
    private String token;
    /**
     * Boxed, so it may be null, while the two boolean flags default to false.
     */
    private Integer limit;
    private boolean forced;
}
