package com.cytevik.mpos.fitnessmodule.ui.base.listeners

import com.cytevik.mpos.fitnessmodule.data.model.displaydata.RegisteredStudentDisplayData

/**
 * Each callback passes the row's data and its position.
 */
interface StudentItemClickListener {
    fun onCheckIn(clickItemInfo: RegisteredStudentDisplayData, position: Int)
    fun onUndoCheckIn(clickItemInfo: RegisteredStudentDisplayData, position: Int)
    fun fillWaiverForm(clickItemInfo: RegisteredStudentDisplayData, position: Int)
}
