/*
 * Package-private set of actions for sending, scheduling and cancelling messages to staff and for
 * posting a notification; every method takes a Context as its first argument.
 */
package com.cytevik.mpos.screens.connect;

import android.content.Context;

import app.notifications.NotificationRequest;

interface ConnectActionListener {

    void sendMessage(Context context,String title,String toStaffGuid,NotificationRequest notificationRequest);

    void scheduleMessage(Context context,String content,String toStaffGuid,int time,boolean isBirthdayWish);

    void cancelMessage(Context context,String notificationGuid,String content);

    void sendNotification(Context context,String title,boolean isAppActiveState,String content);
}
