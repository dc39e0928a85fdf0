// Stand-in of the Miura device SDK's card status report.
package com.miurasystems.miuralibrary.tlv;

public class CardData {
    public boolean cardPresent;
}
