package com.cytevik.mpos.model.connect;

/**
 * The center's employees that Connect can message.
 * The screens pass it on and read none of its fields.
 */
public class GetCenterEmployeesResponse {
}
