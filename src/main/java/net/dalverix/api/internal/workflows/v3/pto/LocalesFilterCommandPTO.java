/*
 * Serializable command carrying a list of source-target locale pairs.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class LocalesFilterCommandPTO implements Serializable {

    private List<LocalePairPTO> localePairs;
}
