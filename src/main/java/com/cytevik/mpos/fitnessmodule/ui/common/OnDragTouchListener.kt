/*
 * Lets the user drag a view within its parent's bounds and decides on release whether the drag is
 * complete. The first ACTION_DOWN records the view's start position and size and the parent's
 * size. It also stores the touch-to-view offset, so each ACTION_MOVE places the view under the
 * finger, clamped to the parent. On release the view animates back unless its x has reached the
 * end view's x; otherwise onDragFinish hides the end and background views, centres the dragged
 * view and notifies the listener.
 */
package com.cytevik.mpos.fitnessmodule.ui.common

import android.view.MotionEvent
import android.view.View
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.OnDragActionListener
import com.cytevik.mpos.fitnessmodule.utils.makeGone

open class OnDragTouchListener @JvmOverloads constructor(
    view: View,
    viewEnd: View,
    parent: View? = view.parent as View,
    private val bgView: View? = null,
    onDragActionListener: OnDragActionListener? = null
) : View.OnTouchListener {

    /**
     * Start position captured by updateViewBounds; both the revert animation and the final centred
     * position are computed from it.
     */
    private var yWhenAttached = 0f
    private var xWhenAttached = 0f
    private var height = 0
    private var width = 0
    /**
     * Offset from the raw touch point to the view's position, set on ACTION_DOWN: a view at x 50
     * touched at rawX 120 gives dX -70, so a move to rawX 400 places it at 330.
     */
    private var dX = 0f
    private var dY = 0f
    private var maxLeft = 0f
    private var maxTop = 0f
    private var maxRight = 0f
    private var maxBottom = 0f

    private var isDragging = false
    /**
     * Set by updateBounds and never cleared afterwards, so sizes and the start position are taken
     * only on the first ACTION_DOWN.
     */
    private var isInitialized = false

    private var mOnDragActionListener: OnDragActionListener? = null

    private var mView: View? = null
    private var mViewEnd: View? = null
    private var mParent: View? = null

    init {
        initListener(view, viewEnd, parent)
        setOnDragActionListener(onDragActionListener)
    }

    private fun setOnDragActionListener(onDragActionListener: OnDragActionListener?) {
        mOnDragActionListener = onDragActionListener
    }

    private fun initListener(view: View, viewEnd: View, parent: View?) {
        mView = view
        mViewEnd = viewEnd
        mParent = parent

        isDragging = false
        isInitialized = false
    }

    private fun updateBounds() {
        updateViewBounds()
        updateParentBounds()

        isInitialized = true
    }

    private fun updateViewBounds() {
        width = mView!!.width
        xWhenAttached = mView!!.x
        dX = 0F

        height = mView!!.height
        yWhenAttached = mView!!.y
        dY = 0F
    }

    private fun updateParentBounds() {
        maxLeft = 0F
        maxRight = mParent!!.width + 0F
        maxTop = 0F
        maxBottom = 0F + mParent!!.height
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action: Int = event.action
        // Stops an ancestor such as a scrolling container from taking over the gesture mid-drag.
        v.parent.requestDisallowInterceptTouchEvent(true)

        if (isDragging) {
            // We're dragging!
            var x: Float = event.rawX + dX
            var y: Float = event.rawY + dY

            // Bound to parent
            if (x < maxLeft) {
                x = maxLeft
            }

            // Keeps the right edge inside the parent: with a parent 1000 wide and a view 200 wide,
            // x is clamped to 0..800.
            if (x + width > maxRight) {
                x = maxRight - width
            }

            if (y < maxTop) {
                y = maxTop
            }

            if (y + height > maxBottom) {
                y = maxBottom - height
            }

            when (action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    var ifReverted = false
                    // Not dragged past the end view: move back to the start position
                    if (mViewEnd?.x!! > mView?.x!!) {
                        mView!!.animate().x(xWhenAttached).y(yWhenAttached)
                            .setDuration(mView!!.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
                        ifReverted = true
                    }

                    onDragFinish(ifReverted)
                }

                MotionEvent.ACTION_MOVE -> {
                    mView!!.animate().x(x).y(y).setDuration(0).start()
                }
            }

            // Returning true keeps the remaining events of this gesture coming to this listener.
            return true
        } else if (event.action == MotionEvent.ACTION_DOWN) {
            // Initialise the dragging
            isDragging = true

            if (!isInitialized) {
                updateBounds()
            }

            dX = v.x - event.rawX
            dY = v.y - event.rawY

            return true
        }

        return false
    }

    private fun onDragFinish(isRevert: Boolean) {
        // Completion actions run only when a listener was supplied and the drag was not reverted,
        // while the offsets and dragging flag are reset in every case.
        if (mOnDragActionListener != null && !isRevert) {
            mViewEnd?.let {
                it.makeGone()
            }

            bgView?.let {
                it.makeGone()
            }

            mView?.let {
                // Centres the view on the parent, measured from its start x with integer halves:
                // start 0, parent 1000 and view 200 give 400.
                it.animate()?.x(xWhenAttached + mParent!!.width / 2 - mView!!.width / 2)?.y(yWhenAttached)
            }

            mOnDragActionListener!!.onDragEnd(mView)
        }

        dX = 0F
        dY = 0F
        isDragging = false
    }
}
