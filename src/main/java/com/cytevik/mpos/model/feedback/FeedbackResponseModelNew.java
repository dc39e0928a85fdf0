package com.cytevik.mpos.model.feedback;

import feedback.FeedbackItem;

/**
 * One appointment feedback option (GET v1/appointments/feedback/options), posted back with the
 * feedback: the same option that ApiService reads from this endpoint as FeedbackItem.
 */
public class FeedbackResponseModelNew extends FeedbackItem {
}
