/*
 * Product grouping kinds; Tags (3) is declared before Product (2), so rely on getType(), not
 * ordinal().
 */
package com.cytevik.mpos.model.enums;

public enum ProductGroupType {

	Category(1), Tags(3), Product(2);
	
	int type;

	private ProductGroupType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
