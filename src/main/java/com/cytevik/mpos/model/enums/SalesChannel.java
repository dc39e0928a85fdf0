/*
 * Sales channels coded with distinct powers of two, so any set of them ORs to a unique value, e.g.
 * WEB|MOBILE = 9.
 */
package com.cytevik.mpos.model.enums;

public enum SalesChannel {

    WEB(1), WEBSTORE(2), CHECKWEB(4), MOBILE(8), MOBILEPOS(16);

	int account;

	private SalesChannel(int account) {
		this.account = account;
	}

	public int getAccount() {
		return account;
	}

}
