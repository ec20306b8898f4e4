package com.dalverix.api.v2.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Stand-in for the maker's SDK (which is not available): the answer of a call that returns
 * nothing. The Jackson annotation lets it go over the wire as {}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmptyData implements ResponseData {
}
