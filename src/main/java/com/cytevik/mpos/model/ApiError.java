package com.cytevik.mpos.model;

/**
 * The error part of a response (code and message), the same as app.network.ApiError.
 */
public class ApiError extends app.network.ApiError {
}
