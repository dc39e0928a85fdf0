package com.cytevik.mpos.model;

/**
 * The transaction of an invoice transaction entry. No field of it is read yet.
 */
public class Transaction {
}
