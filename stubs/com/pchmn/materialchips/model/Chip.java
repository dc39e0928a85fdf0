// Stand-in of MaterialChipsInput (com.pchmn.materialchips): a chip with an id, a label and an info line.
package com.pchmn.materialchips.model;

public class Chip implements ChipInterface {
    private final Object id;
    private final String label;
    private final String info;

    public Chip(Object id, String label, String info) {
        this.id = id;
        this.label = label;
        this.info = info;
    }

    @Override
    public Object getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
