package com.cytevik.mpos.model.loyalty_points;

/**
 * The failure that the virtual-link and reminder interactors' onApiFailed may report. Nothing
 * reads a member of it.
 */
public class ErrorMessage {
}
