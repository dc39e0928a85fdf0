package com.cytevik.mpos.model.connect;

import app.notifications.EmployeeListResponse;

/**
 * The center's employees that Connect can message: the answer of v1/connect/{center_id}/employees,
 * which EmployeeListResponse reads.
 */
public class GetCenterEmployeesResponse extends EmployeeListResponse {
}
