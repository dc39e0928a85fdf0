package com.cytevik.mpos.model.reports;

/**
 * The answer of GET api/Employees/TipsAndSSG, which the tips dashboard hands to its view as it
 * comes; no field of it is read.
 */
public class TipsSsgResponseModel {
}
