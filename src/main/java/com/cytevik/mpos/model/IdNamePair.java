package com.cytevik.mpos.model;

public class IdNamePair {

    /**
     * id is an int here, unlike the string ids of the other models.
     */
    @he.a_2
    @he.c_2("id")
    private int id;

    @he.a_2
    @he.c_2("name")
    private String name;

    public IdNamePair() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
