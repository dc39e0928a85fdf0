package com.cytevik.mpos.model;

/**
 * A row of one report section (sale categories, sale types, redemptions); each section's row
 * type holds its own columns.
 */
public class ReportRow {
}
