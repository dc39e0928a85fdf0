/*
 * Empty class: parsing a reply into it keeps no data.
 */
package com.cytevik.mpos.model;

public class AddPaymentCreditCardResponseModel {
}
