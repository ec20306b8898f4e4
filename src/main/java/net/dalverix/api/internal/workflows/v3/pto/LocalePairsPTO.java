/*
 * Maps one source locale id to a list of target locale ids, by id only.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class LocalePairsPTO {
    private String sourceLocaleId;
    private List<String> targetLocaleIds;
}
