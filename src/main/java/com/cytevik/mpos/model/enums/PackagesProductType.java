package com.cytevik.mpos.model.enums;

/**
 * Package product scopes coded 1 to 3; the declaration order differs, with Tags at 3 placed before
 * Product at 2.
 */
public enum PackagesProductType {
    Category(1),
    Tags(3),
    Product(2);

    int type;

    PackagesProductType(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
