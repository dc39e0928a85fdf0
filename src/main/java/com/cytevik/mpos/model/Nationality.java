package com.cytevik.mpos.model;

/**
 * One nationality of the guest form's list (GET v1/nationalities): its id and name.
 */
public class Nationality extends IdNamePair {
}
