package app.membership.model;

import com.cytevik.mpos.model.guest.summary.details.GuestMembershipUpdateRequest;

/**
 * The body of PUT v1/guests/{guestId}/Memberships/{userMembershipId}, as the invoice screens hand
 * it on: the same update that GuestMembershipUpdateRequest sends.
 */
public class MembershipUpdateRequest extends GuestMembershipUpdateRequest {
}
