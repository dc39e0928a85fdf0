package com.cytevik.mpos.model;

/**
 * A gift card type (GET gift types): its id and name, as the type list shows it.
 */
public class GiftCardType extends NamedItem {
}
