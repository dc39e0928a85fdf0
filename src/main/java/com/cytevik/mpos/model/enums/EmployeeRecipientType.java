/*
 * Employee recipient scopes coded 1 to 5 in declaration order, read back through getToType(); no
 * reverse lookup exists.
 */
package com.cytevik.mpos.model.enums;

public enum EmployeeRecipientType {

	ALLORGEMPLOYEES(1),ALLCENTEREMPLOYEES(2),ALLJOBEMPLOYEES(3),ALLROLEEMPLOYEES(4),SPECIFICEMPLOYEES(5);
	
	int toType;
	private EmployeeRecipientType(int toType) {
		this.toType = toType;
	}
	public int getToType() {
		return toType;
	}
	
}
