/*
 * Holds a source and target locale, with Lombok-generated accessors and equality.
 */
package net.dalverix.api.internal.workflows.v2.pto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Deprecated
@NoArgsConstructor
public class LocalePair {
	private Locale sourceLocale;
	private Locale targetLocale;
}
