/*
 * Pairs a display name with an id of any type; equality compares both.
 */
package app.common.model

data class SpinnerItem(
    var name:String,
    var id: Any
) {

    override fun toString(): String {
        return "SpinnerItem(name=$name, id=$id)"
    }

}
