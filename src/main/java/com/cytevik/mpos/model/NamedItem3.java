package com.cytevik.mpos.model;

/**
 * A gift card type of the list answer (id and name), as the spinner shows it: a NamedItem.
 */
public class NamedItem3 extends NamedItem {
}
