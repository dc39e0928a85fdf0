// Stand-in of the Miura device SDK's print sled status values.
package com.miurasystems.miuralibrary.enums;

public enum M012Printer {
    Printing,
    Idle,
    Error
}
