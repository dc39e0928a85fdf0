// Stand-in of the payment-terminal SDK's currency values (the SDK is not served): the ISO 4217
// codes that the app and the SDK's files name.
package io.mpos.transactions;

public enum Currency {
    UNKNOWN, AED, AFN, ALL, AMD, ARS, AUD, AZN, BBD, BDT, BGN, BHD, BMD, BND, BOB, BRL, BSD, BWP, BZD, CAD, CHF, CLP, CNY, COP, CRC, CZK, DKK, DOP, DZD, EGP, EUR, GBP, GHS, GTQ, HKD, HNL, HRK, HUF, IDR, ILS, INR, JMD, JOD, JPY, KES, KRW, KWD, KYD, KZT, LBP, LKR, LRD, MAD, MOP, MUR, MXN, MYR, NGN, NOK, NZD, OMR, PAB, PEN, PHP, PKR, PLN, QAR, RON, RSD, RUB, SAR, SCR, SEK, SGD, THB, TND, TRY, TTD, TWD, UAH, USD, VND, XCD, YER, ZAR
}
