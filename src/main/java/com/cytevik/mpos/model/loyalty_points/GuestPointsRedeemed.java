package com.cytevik.mpos.model.loyalty_points;

/**
 * One redemption of a guest's loyalty points, as the points answer lists it. No field of it is read yet.
 */
public class GuestPointsRedeemed {
}
