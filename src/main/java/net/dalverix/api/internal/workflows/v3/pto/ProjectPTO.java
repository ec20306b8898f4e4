/*
 * Lombok-generated bean that carries a project's id, name and type code as response data.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import lombok.Data;

@Data
public class ProjectPTO implements ResponseData {
	private String projectId;
	private String projectName;
	private String projectTypeCode;
}
