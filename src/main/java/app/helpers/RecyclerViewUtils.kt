/*
 * RecyclerView helpers: a scroll listener that pads the list bottom once its end is on screen and
 * reports the first visible position, plus position scrolling that aligns the target with the list
 * start. Both read the LinearLayoutManager for counts and positions.
 */
package app.helpers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addScrollEndListener(
    layoutManager: LinearLayoutManager,
    whenScrolling: (lastPosition: Int) -> Unit
) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val itemCount = layoutManager.itemCount
            val firstPosition = layoutManager.getChildCount()
            val lastPosition = layoutManager.findFirstVisibleItemPosition()

            var bottomPaddingFinal = 0

            // firstPosition holds the child count and lastPosition the first visible index; their
            // sum reaching itemCount means the last item is laid out. Single-item lists are
            // skipped.
            if (firstPosition + lastPosition >= itemCount && itemCount - 1 > 0) {
                // User is at the end or near the end
                val recyclerHeight = height
                val lastChild = getChildAt(childCount - 1)
                val lastChildHeight = lastChild.height

                // A height of 1000 with a 200-pixel last child gives 800 pixels of bottom padding.
                bottomPaddingFinal = recyclerHeight - lastChildHeight
                if (bottomPaddingFinal <= 0 || lastChildHeight <= 0) {
                    bottomPaddingFinal = 0
                } // no padding if items fill the view
            }

            // Apply calculated padding
            setPadding(0, 0, 0, bottomPaddingFinal)

            // findFirstVisibleItemPosition gives -1 when nothing is visible, which this range
            // check filters out.
            if (lastPosition in 0 until itemCount) whenScrolling(lastPosition)
        }
    })
}

fun RecyclerView.scrollToPosition(position: Int, smooth: Boolean = false) {
    val lm = layoutManager ?: return
    if (position < 0 || position >= lm.itemCount) return

    when (lm) {
        is LinearLayoutManager -> {
            if (smooth) {
                smoothScrollToPosition(lm, position, context)
            } else {
                lm.scrollToPositionWithOffset(position, 0)
            }
        }
        // Other layout managers
        else -> {
            // Resolves to RecyclerView's own member method, since members take precedence over
            // extensions, so this does not recurse.
            scrollToPosition(position)
        }
    }
}

private fun smoothScrollToPosition(
    manager: LinearLayoutManager,
    position: Int,
    context: Context
) {
    val smoothScroller = object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
    smoothScroller.targetPosition = position
    manager.startSmoothScroll(smoothScroller)
}
