package com.cytevik.mpos.model.connect;

/**
 * The server's answer to a Connect message being sent.
 * The screens pass it on and read none of its fields.
 */
public class SendNotificationResponse {
}
