/*
 * Declares an empty model class with no fields or methods.
 */
package com.cytevik.mpos.screens.guest.summary.details;

public class BenefitsDisplayModel {
}
