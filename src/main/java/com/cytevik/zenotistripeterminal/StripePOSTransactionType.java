/*
 * Names three transaction kinds: charging a source, reading a source and discovering a reader.
 */
package com.cytevik.zenotistripeterminal;

enum StripePOSTransactionType {
    chargeSource,
    readSource,
    discoverReader;
}
