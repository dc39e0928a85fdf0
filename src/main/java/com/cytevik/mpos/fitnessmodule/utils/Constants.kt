/*
 * Shared constants for date patterns, paging, search delay, filter keys and the time-of-day ranges
 * that the filter code compares against.
 */
package com.cytevik.mpos.fitnessmodule.utils

/**
 * Pattern with no zone or fractional seconds; every parser in the date-time converters uses it
 * with an English locale.
 */
const val DATE_FORMAT_YYYY_MM_T_DD_HH_MM_SS = "yyyy-MM-dd'T'HH:mm:ss"

const val NOT_PAID = "Not Paid"
const val SEARCH_DELAY = 600L
const val MAX_PAGE_SIZE = 100
const val MAX_SEARCH_ITEM = MAX_PAGE_SIZE
const val MIN_PAGE_SIZE_FOR_3_MONTH_DATA = 1

const val MAX_PAST_MONTHS = 3L
const val MAX_FUTURE_MONTHS = 3L

const val DATE_FORMAT_MMM_YYYY = "MMM yyyy"
const val DATE_FORMAT_TITLE = "EEEE, MMM d"
const val DATE_FORMAT_HEADER_SECTION = "EEEE / MMM d"
const val DATE_FORMAT_HH_MM_A = "h:mma"
const val DATE_FORMAT_HH_MM_SS = "HH:mm:ss"

const val CENTER_ID = "center_id"
const val IS_SCHEDULE_INFO = "instructor_schedule_info"
const val GUEST_FORM_SIGN_IN_SKIP_ENABLED = "guest_form_sign_in_skip_enabled"
const val CLASS_TYPE = 1

const val INDICATOR_SPLITTER = "@"

const val FILTER_BOOKED = "BOOKED"
const val FILTER_WAITLIST = "WAITLIST"
const val FILTER_UNPAID = "UNPAID"
const val FILTER_MORNING = "MORNING"
const val FILTER_AFTERNOON = "AFTERNOON"
const val FILTER_EVENING = "EVENING"
const val FILTER_ALL = "ALL"

/**
 * Bounds are hour.minute decimals as made by getDoubleValueFromTime, so 10:59 becomes 10.59 and
 * 11:00 becomes 11.0; since minutes stop at .59, no start time falls between the end of one range
 * and the start of the next.
 */
const val FILTER_MOR_START = 0.00
const val FILTER_MOR_END = 10.59
const val FILTER_NOON_START = 11.00
const val FILTER_NOON_END = 16.59
const val FILTER_EVE_START = 17.00
const val FILTER_EVE_END = 23.59

const val DAY_START_TIME = "00:00:00"
const val DAY_END_TIME = "23:59:59"

const val VIRTUAL_LINK_VALID_BEFORE = 30
const val VIRTUAL_LINK_VALIDATE_REFRESH = 1L
