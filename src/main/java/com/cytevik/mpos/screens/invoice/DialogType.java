/*
 * Names two delete dialog variants, one of which also carries reasons.
 */
package com.cytevik.mpos.screens.invoice;

public enum DialogType {
    TYPE_DELETE, TYPE_DELETE_WITH_REASONS;
}
