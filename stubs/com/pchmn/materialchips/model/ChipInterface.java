// Stand-in of MaterialChipsInput (com.pchmn.materialchips): what a chip is to the chips input.
package com.pchmn.materialchips.model;

public interface ChipInterface {
    Object getId();

    String getLabel();
}
