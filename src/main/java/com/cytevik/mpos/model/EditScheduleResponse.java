package com.cytevik.mpos.model;

/**
 * The server's answer to an employee's schedule being saved: the success flag and error that
 * the schedule editor reads.
 */
public class EditScheduleResponse extends SuccessResponse2 {
}
