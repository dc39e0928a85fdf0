package com.cytevik.mpos.model;

/**
 * The body of an employee check-in or check-out: the work time entry that ApiService sends to the
 * same endpoints.
 */
public class EmployeeCheckinOutRequest extends WorkTimeEntry {
}
