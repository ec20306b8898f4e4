package com.dalverix.api.v2.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's SDK (which is not available): one page of items and the total count of
 * items that matched.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ListResponse<T extends ResponseData> implements ResponseData {
    private List<T> items;
    private int totalCount;
}
