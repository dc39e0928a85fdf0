package app.callbacks

import app.roster.RegisteredStudentDisplayData

/**
 * The actions of a student row in the class check-in list: each gets the row's student and its
 * position.
 */
interface CheckInListener {
    fun onPaymentClick(student: RegisteredStudentDisplayData, position: Int)
    fun onActionClick(student: RegisteredStudentDisplayData, position: Int)
    fun undoCheckIn(student: RegisteredStudentDisplayData, position: Int)
    fun onCheckOut(student: RegisteredStudentDisplayData, position: Int)
    fun onCheckIn(student: RegisteredStudentDisplayData, position: Int)
    fun onItemSelect(student: RegisteredStudentDisplayData, position: Int)
    fun onCardClick(student: RegisteredStudentDisplayData, position: Int)
    fun onSecondaryClick(student: RegisteredStudentDisplayData, position: Int)
}
