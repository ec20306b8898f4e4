/*
 * Wraps a collection of response data items so that the whole collection can itself be returned as
 * response data.
 */
package net.dalverix.api.internal.workflows.v3.pto;

import com.dalverix.api.v2.response.ResponseData;

import java.util.Collection;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CollectionResponsePTO<T extends ResponseData> implements ResponseData {
    private Collection<T> items;
}
