package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One page of a step's content; nextToken, sent back as ContentScrollCommandPTO's token, gives the
 * next page and is null after the last.
 */
@Data
@NoArgsConstructor
public class WorkflowStepContentPTO implements ResponseData {
    private List<StringPTO> items;
    private String nextToken;
}
