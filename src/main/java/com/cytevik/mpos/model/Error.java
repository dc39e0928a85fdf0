package com.cytevik.mpos.model;

/**
 * The error part of a response (code and message), the same as app.network.ApiError.
 */
public class Error extends app.network.ApiError {
}
