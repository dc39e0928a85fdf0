/*
 * Extension helpers: one treats a null or any non-404 code as an error, the other returns a
 * virtual link only when the instructor id matches FitnessAppUtils2.employeeId.
 */
package com.cytevik.mpos.fitnessmodule.utils

import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils3.getValidString

fun Int?.isValidError() = this == null || this != 404

fun String?.getValidVirtualLink(instructorId: String) =
    if (instructorId == FitnessAppUtils2.employeeId && this != null)
        this.getValidString()
    else null
