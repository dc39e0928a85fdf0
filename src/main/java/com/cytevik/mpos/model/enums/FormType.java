/*
 * Form kinds coded 1 and 2, read through getFormType().
 */
package com.cytevik.mpos.model.enums;

public enum FormType {

	STATUS(1),TIMELINE(2);
	
	int formType;

	private FormType(int formType) {
		this.formType = formType;
	}

	public int getFormType() {
		return formType;
	}
	
}
