/*
 * Declares an empty model type with no fields, constructors or methods beyond the defaults.
 */
package com.cytevik.mpos.model;

@SuppressWarnings("unused")
public class ReportData {
}
