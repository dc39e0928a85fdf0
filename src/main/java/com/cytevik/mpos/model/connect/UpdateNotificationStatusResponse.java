package com.cytevik.mpos.model.connect;

/**
 * The server's answer to a Connect notification's status being updated.
 * The screens pass it on and read none of its fields.
 */
public class UpdateNotificationStatusResponse {
}
