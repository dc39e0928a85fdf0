/*
 * Lists two delete variants: a plain delete and one with reasons.
 */
package app.contract;

public enum DeleteType {
    TYPE_DELETE,
    TYPE_DELETE_WITH_REASONS
}
