/*
 * Holds one locale id; it is marked deprecated, and LocalePTO has the same shape in v3.
 */
package net.dalverix.api.internal.workflows.v2.pto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Deprecated
@NoArgsConstructor
public class Locale {
	private String localeId;
}
