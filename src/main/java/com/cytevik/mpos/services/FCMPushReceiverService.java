package com.cytevik.mpos.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.cytevik.mpos.model.AppointmentMessage;
import com.cytevik.mpos.util.FcmUtils;

/**
 * Receives FCM messages. As with GCM, the payload is JSON carried as a string under the "message"
 * key; it is handed to FcmUtils.handlePushPayload.
 */
public class FCMPushReceiverService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String message = remoteMessage.getData().get(GCMPushReceiverService.MESSAGE);
        FcmUtils.handlePushPayload(this, new Gson().fromJson(message, AppointmentMessage.class));
    }
}
