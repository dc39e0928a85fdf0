package com.cytevik.mpos.model;

import he.c_2;

/**
 * id is a primitive, so getId returns 0 when no id was assigned.
 */
public class NamedItem4 {
    @c_2("Id")
    private int id;
    @c_2("Name")
    private String name;

    @c_2("Id")
    public int getId() {
        return id;
    }

    @c_2("Name")
    public String getName() {
        return name;
    }


}
