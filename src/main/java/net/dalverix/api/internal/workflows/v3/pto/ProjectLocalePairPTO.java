/*
 * Response data tying one locale pair to a project id, so it can serve as an item of
 * CollectionResponsePTO.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ProjectLocalePairPTO implements ResponseData {
    private String projectId;
    private LocalePairPTO localePair;
}
