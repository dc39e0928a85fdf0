package com.cytevik.mpos.model;

/**
 * The answer of GET v1/tokens/me (ApiService.getTokenMe), which no caller reads yet.
 */
public class TokenInfoResponse {
}
