/*
 * Plain Lombok bean holding a project id and a hash string.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import lombok.Data;

@Data
public class StringPTO {
	private String projectId;
	private String hashCode;
}
