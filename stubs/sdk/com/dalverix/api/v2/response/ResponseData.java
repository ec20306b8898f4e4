package com.dalverix.api.v2.response;

/**
 * Stand-in for the maker's SDK (which is not available): marks a type that an API call returns.
 */
public interface ResponseData {
}
