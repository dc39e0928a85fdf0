package com.cytevik.mpos.model;

/**
 * A center's working hours on one date (GET api/Centers/{center_id}/WorkingHours/{date}): the same
 * open and close times that ApiService reads for this endpoint as BusinessHours.
 */
public class CenterWorkingHourModel extends BusinessHours {
}
