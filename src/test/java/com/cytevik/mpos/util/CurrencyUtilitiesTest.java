/*
 * Checks that CurrencyUtilities.getPayworksCurrency turns the app's numeric currency ids into the
 * card reader SDK's Currency values, for three known ids and for ids with no match.
 */
package com.cytevik.mpos.util;

import static org.junit.Assert.assertEquals;

import io.mpos.transactions.Currency;

import org.junit.Test;

/** The app's currency ids as the payment-terminal SDK's currencies, for a card-reader charge. */
public class CurrencyUtilitiesTest {
    @Test
    public void mapsTheAppsCurrencyIdsToTheReadersCurrencies() {
        assertEquals(Currency.USD, CurrencyUtilities.getPayworksCurrency(148));
        assertEquals(Currency.EUR, CurrencyUtilities.getPayworksCurrency(46));
        assertEquals(Currency.GBP, CurrencyUtilities.getPayworksCurrency(111));
    }

    @Test
    public void aCurrencyTheReaderCannotChargeIsUnknown() {
        // An id outside the mapping and a negative id both give UNKNOWN rather than failing.
        assertEquals(Currency.UNKNOWN, CurrencyUtilities.getPayworksCurrency(25));
        assertEquals(Currency.UNKNOWN, CurrencyUtilities.getPayworksCurrency(-1));
    }
}
