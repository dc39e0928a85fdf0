package com.cytevik.mpos.model;

/**
 * The body of POST api/Payments/Guest/InitializeSaveCard (ApiService.initializeSaveCard), which no caller sends yet.
 */
public class SaveCardRequest {
}
