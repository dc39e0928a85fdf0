package com.cytevik.mpos.model;

/**
 * Base of the answers that share it (the therapist list); each answer declares its own keys.
 */
public class BaseResponse {
}
