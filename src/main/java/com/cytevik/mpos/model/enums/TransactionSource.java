/*
 * Transaction sources coded 0 to 7 in declaration order; ALL (7) sits beside the single sources.
 */
package com.cytevik.mpos.model.enums;

public enum TransactionSource {

	WEB(0),WEBSTORE(1),CHECKWEB(2),CHECKWEBSTORE(3),DUNNING(4),MOBILE(5),MOBILEPOS(6),ALL(7);
	
	int source;
	
	private TransactionSource(int source) {
		this.source = source;
	}

	public int getSource() {
		return source;
	}
	
}
