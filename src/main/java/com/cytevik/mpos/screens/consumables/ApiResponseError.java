package com.cytevik.mpos.screens.consumables;

/**
 * The error block of the consumables, notes and membership-list answers: code and message, as
 * app.network.ApiError holds them.
 */
public class ApiResponseError extends app.network.ApiError {
}
