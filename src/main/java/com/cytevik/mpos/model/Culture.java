package com.cytevik.mpos.model;

/**
 * One culture of GET api/Client/Cultures: its id and name.
 */
public class Culture extends NamedItem {
}
