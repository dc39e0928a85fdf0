/*
 * Reports whether a nullable integer equals 1 or 2; null gives false.
 */
package app.helpers

object AllowedValueChecker {
    fun isAllowedValue(value: Int?): Boolean {
        return listOf(2, 1).contains(value)
    }
}
