package com.cytevik.mpos.model.loyalty_points;

/**
 * Body of the request that enrolls a guest in the loyalty program's tier (POST
 * v1/guests/{guest_id}/tier); the guest is in the path.
 */
public class AddGuestTierRequestBody {
}
