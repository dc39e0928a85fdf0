package com.cytevik.mpos.model;

/**
 * The server's answer to an employee's schedule being saved.
 * The screens pass it on and read none of its fields.
 */
public class EditScheduleResponse {
}
