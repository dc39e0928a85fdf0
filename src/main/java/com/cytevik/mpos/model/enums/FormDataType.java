/*
 * Form data kinds coded 0 to 20 in declaration order, so each code equals the constant's ordinal,
 * e.g. TagJSONForm is 20.
 */
package com.cytevik.mpos.model.enums;

public enum FormDataType {

	NOFORM(0), SERVICEKEY_VALUE_PAIR(1), SERVICE_HTML_FORM(2), GUEST_HTMLFORM(3), GUEST_KEYVALUE_PAIR(4), TagForm(5), Membership(6), Packages(7), Entity(8), LoyaltyForm(9), Unknown2(
			10), ClassKeyValuePair(11), ClassHtmlForm(12), ServiceJSONForm(13), GuestJSONForm(14), MembershipJSONForm(15), LoyaltyJSONForm(16), EntityJSONForm(17), PackageJSONForm(
			18), ClassJSONForm(19), TagJSONForm(20);

	int type;

	FormDataType(int type) {
		this.type = type;
	}

	/**
	 * No reverse lookup is provided, so codes are only read, never parsed here.
	 */
	public int getType() {
		return type;
	}
}
