/*
 * Form content formats coded 0 to 2, where NONE has code 0.
 */
package com.cytevik.mpos.model.enums;

public enum FormContentType {

	NONE(0), KEY_VALUE_FORM(1), HTML_FORM(2);
	
	int type;

	private FormContentType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
	
}
