/*
 * Catalog item kinds with integer codes; Default uses -1, outside the 1 to 3 range.
 */
package com.cytevik.mpos.model.enums;

public enum CatalogItemType {

	Default(-1), Category(1), Service(2), Tag(3);

	int type;

	private CatalogItemType(final int t) {
		type = t;
	}

	public int getType() {
		return type;
	}
}
