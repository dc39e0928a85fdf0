/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.cytevik.mpos.model.guest.summary.details;

public class MembershipServiceDetailsDisplayModel {
}
