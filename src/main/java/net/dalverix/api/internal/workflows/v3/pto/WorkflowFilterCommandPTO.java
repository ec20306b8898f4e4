/*
 * Paging filter that adds offset and limit to the inherited locale filter; equality also calls the
 * superclass equals.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode(of = {"offset", "limit"}, callSuper = true)
@ToString
@NoArgsConstructor
public class WorkflowFilterCommandPTO extends LocalesFilterCommandPTO {

    private Integer offset;
    private Integer limit;
}
