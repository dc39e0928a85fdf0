package com.cytevik.mpos.model;

/**
 * A nationality of the list that the session keeps beside the countries; nothing reads its
 * fields yet.
 */
public class Nationality {
}
