package com.cytevik.mpos.model.feedback;

import feedback.FeedbackItem;

/**
 * A feedback option of the organisation (GET feedback options), kept after sign-in and sent back
 * with the guest's answers: the same record as an appointment's feedback question.
 */
public class FeedbackResponseModelNew extends FeedbackItem {
}
