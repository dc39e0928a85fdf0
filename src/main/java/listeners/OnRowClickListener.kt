package listeners

import android.view.View

/** Told when a swiped row settles back: the row's view is handed on. */
interface OnRowClickListener {
    fun onRowClick(view: View)
}
