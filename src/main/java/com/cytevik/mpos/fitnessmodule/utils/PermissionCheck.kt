/*
 * Answers permission questions from the employee roles cached in FitnessAppGlobal and from the
 * organisation settings held by AppGlobals. Role checks compare role names without regard to case,
 * and a null role list makes every role check false.
 */
package com.cytevik.mpos.fitnessmodule.utils

import com.cytevik.mpos.application.AppGlobals
import java.util.Locale

fun hasInstructorRole(): Boolean {
    val count = FitnessAppGlobal.fitnessEmployeeRolesAcrossCenter?.count {
        it.roleName.equals("INSTRUCTOR", ignoreCase = true)
    } ?: 0
    return count > 0
}

fun hasManagerRole(): Boolean {
    val roleNames = listOf("Manager", "Supervisor")

    return FitnessAppGlobal.fitnessEmployeeRolesAcrossCenter?.any { role ->
        role.roleName.lowercase(Locale.ENGLISH) in roleNames.map { it.lowercase(Locale.ENGLISH) }
    } ?: false
}

fun hasClassesEnabled(): Boolean = FitnessAppGlobal.enableClasses

fun isValidUserForClass() = hasClassesEnabled() && (hasInstructorRole() || hasManagerRole())

fun isGuestSearchAcrossCenterSettingsEnabled(): Boolean {
    val searchAcrossCountry =
        AppGlobals.getInstance()?.getmGetAllOrganisationSettingResponse()?.appointmentBook?.searchGuestsAcrossCenters
            ?: 0
    return searchAcrossCountry != 0
}
/**
 * Position 0 tests mask value 1 and position 1 tests mask value 2. A null mask counts as 0, so
 * every bit reads as unset.
 */
private fun isPermissionBitSetEnabled(permissionBitMask: Int?,position: Int):Boolean{
    return ((permissionBitMask ?: 0) and (1 shl position))!=0
}
fun canViewOrEditGuestCustomData(centerId: String?): Boolean {
    val canViewOrEditGuestCustomDataList = ArrayList<Boolean>()
    // A null centerId matches only roles whose scopeId is also null. The result is true if any
    // matching role has bit 0 or bit 1 set: a mask of 2 passes, and a mask of 4 fails.
    FitnessAppGlobal.fitnessEmployeeRolesAcrossCenter?.filter { it.scopeId == centerId }?.forEach { role ->
        val guestCustomDataPermissions =
            role.permissions.firstOrNull { it.objectName == "GuestCustomData" }?.permissionBitMask
        canViewOrEditGuestCustomDataList.add(
            isPermissionBitSetEnabled(guestCustomDataPermissions,0) ||
            isPermissionBitSetEnabled(guestCustomDataPermissions,1))
    }
    return canViewOrEditGuestCustomDataList.count { it } > 0
}
