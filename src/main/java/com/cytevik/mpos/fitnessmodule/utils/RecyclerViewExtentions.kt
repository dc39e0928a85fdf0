/*
 * Adds RecyclerView helpers that scroll a chosen item to the top edge and report the first visible
 * position while the list scrolls. The scroll listener also changes bottom padding on every
 * scroll, so that even the last item can reach the top. Both helpers report positions in the same
 * adapter indexing.
 */
package com.cytevik.mpos.fitnessmodule.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToPositionHeader(targetItemPosition: Int, bySmoothScroll: Boolean = false) {
    val layoutManager = this.layoutManager ?: return
    val totalNumberOfItems = layoutManager.itemCount
    // With 5 items, only positions 0 through 4 pass this check.
    if (targetItemPosition < 0 || totalNumberOfItems <= targetItemPosition) return // empty list or invalid position
    if (layoutManager is LinearLayoutManager) {
        if (bySmoothScroll) {
            startSmoothScrollToPositionHeader(layoutManager, targetItemPosition, context)
        } else {
            layoutManager.scrollToPositionWithOffset(targetItemPosition, 0)
        }
    } else {
        // fallback - smoothScrollToPosition
        this.smoothScrollToPosition(targetItemPosition)
    }
}

/**
 * SNAP_TO_START on both axes makes the smooth scroll stop with the target item flush against the
 * start edge. This matches scrollToPositionWithOffset(target, 0) in the instant case.
 */
private fun startSmoothScrollToPositionHeader(layoutManager: LinearLayoutManager, targetItemPosition: Int, context: Context) =
    object : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    }.apply { targetPosition = targetItemPosition }.let {
        layoutManager.startSmoothScroll(it)
    }

fun RecyclerView.customAddOnScrollListener(layoutManager: LinearLayoutManager, whenScrolling: ((Int) -> Unit)) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val totalNumberOfItems = layoutManager.itemCount
            val lastVisibleItemCount: Int = layoutManager.childCount
            val firstVisibleItemPositionCurrentIndex: Int = layoutManager.findFirstVisibleItemPosition()
            var rHeight = 0 //bottom padding
            // The padding is applied only when the visible window reaches the end and there are at
            // least 2 items. With a height of 1000 and a last child 200 tall, the padding becomes
            // 800, so the last item can scroll to the top. In every other case the padding is
            // reset to 0.
            if ((lastVisibleItemCount + firstVisibleItemPositionCurrentIndex) >= totalNumberOfItems && (totalNumberOfItems - 1) > 0) {
                rHeight = height - getChildAt(childCount - 1).height
                if (rHeight <= 0 || getChildAt(childCount - 1).height <= 0) rHeight = 0
            }
            setPadding(0, 0, 0, rHeight)
            val targetItemPosition = firstVisibleItemPositionCurrentIndex
            // findFirstVisibleItemPosition can return a negative value when nothing is visible, so
            // the callback fires only for a real in-range position.
            if (targetItemPosition >= 0 && totalNumberOfItems > targetItemPosition) {
                whenScrolling(targetItemPosition)
            }
        }
    })
}
