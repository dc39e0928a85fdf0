/*
 * Lets the user drag a content view inside the bounds of a reveal view, then on release either
 * snaps it back or treats the gesture as a row click. The first ACTION_DOWN measures the bounds
 * and records the finger offset. Each later MOVE places the content, clamped inside those bounds.
 * UP or CANCEL goes to settle, which clears the touch state. If the end view still lies right of
 * the content, the content returns to its start; otherwise, with a callback set, the end and
 * hidden views are hidden, the content is centred and the callback fires.
 */
package lorvotec

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.helpers.hide
import listeners.OnRowClickListener

open class SwipeRevealTouchListener(
        view: View,
        viewEnd: View,
        revealView: View? = view.parent as View,
        private val hiddenView: View? = null,
        callback: OnRowClickListener? = null

) : View.OnTouchListener {

    // Views
    private var revealView: View? = null
    private var contentView: View? = null
    private var endView: View? = null

    private var touching: Boolean = false
    /**
     * Bounds are measured once, on the first ACTION_DOWN, and never remeasured, so later size
     * changes are not seen.
     */
    private var initialized: Boolean = false

    // Container view info
    private var contentWidth: Int = 0
    private var originalX: Float = 0f
    private var minX: Float = 0f
    private var maxX: Float = 0f
    /**
     * Set to v.x - rawX on touch down, so rawX plus this offset keeps the view at the same
     * distance from the finger.
     */
    private var touchOffsetX: Float = 0f
    private var contentHeight: Int = 0
    private var originalY: Float = 0f
    private var minY: Float = 0f
    private var maxY: Float = 0f
    private var touchOffsetY: Float = 0f

    private var callback: OnRowClickListener? = null

    /**
     * Listens for both horizontal and vertical dragging on the supplied layout, and animates
     * the views accordingly.
     *
     * @param view: the top-most view with content, that the user will be swiping on
     * @param revealView: the view whose bounds limit the movement of the content view
     */
    init {
        bindViews(view, viewEnd, revealView)
        setCallback(callback)
    }

    private fun bindViews(contentView: View, endView: View, revealView: View?) {
        this.contentView = contentView
        this.endView = endView
        this.revealView = revealView

        touching = false
        initialized = false
    }

    private fun settle(successful: Boolean) {
        if (callback != null) {
            if (!successful) {
                endView?.hide()
                hiddenView?.hide()
                // Animate the container view
                val deltaX = originalX + revealView!!.width / 2 - contentView!!.width / 2
                val deltaY = originalY
                contentView
                    ?.animate()
                    ?.x(deltaX)
                    ?.y(deltaY)
                callback!!.onRowClick(contentView!!)

            }
        }

        // Runs for both outcomes, so the next ACTION_DOWN starts a fresh drag.
        touchOffsetX = 0f
        touchOffsetY = 0f
        touching = false
    }


    private fun setCallback(callback: OnRowClickListener?) {
        this.callback = callback
    }

    private fun initialize() {
        measureContentBounds()
        measureRevealBounds()
        initialized = true
    }

    private fun measureRevealBounds() {
        // Bounds start at zero to match view x and y, which are relative to the parent; revealView
        // defaults to that parent.
        minX = 0f
        maxX = minX + revealView!!.width.toFloat()
        minY = 0F
        maxY = minY + revealView!!.height.toFloat()
    }

    private fun measureContentBounds() {
        // width
        contentWidth = contentView!!.width
        originalX = contentView!!.x
        touchOffsetX = 0F

        // height
        contentHeight = contentView!!.height
        originalY = contentView!!.y
        touchOffsetY = 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var handled = false

        // Asked on every event so that ancestors do not intercept the drag.
        v.parent.requestDisallowInterceptTouchEvent(true)

        if (touching) {
            // Initialize the new x and y positions for the container view
            val x = FloatArray(4)
            x[0] = event.rawX + touchOffsetX

            // Constrain horizontal movement
            if (x[0] < minX) {
                x[0] = minX
            }
            x[2] = x[0] + contentWidth
            // Clamping the right edge also moves the left edge; with maxX 400 and contentWidth
            // 300, a left of 150 gives a right of 450, which is clamped to 400 with the left moved
            // to 100.
            if (x[2] > maxX) {
                x[2] = maxX
                x[0] = x[2] - contentWidth
            }

            // Constrain vertical movement
            x[1] = event.rawY + touchOffsetY
            if (x[1] < minY) {
                x[1] = minY
            }
            x[3] = x[1] + contentHeight
            if (x[3] > maxY) {
                x[3] = maxY
                x[1] = x[3] - contentHeight
            }

            // Animate the container view
            when (event.action) {
                // A repeated down during a drag does nothing but is still reported as handled.
                MotionEvent.ACTION_DOWN -> {}
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    val deltaX: Float
                    val deltaY: Float
                    var settlingSuccess = false

                    // An end view still to the right of the content means the drag did not pass
                    // it, so the content returns to where it started.
                    if (endView!!.x > contentView!!.x){
                        // Reset the horizontal position
                        deltaX = originalX
                        // Reset the vertical position
                        deltaY = originalY

                        settlingSuccess = true


                        contentView!!
                                .animate()
                                .x(deltaX)
                        contentView!!
                                .animate()
                                .y(deltaY)
                    }

                    settle(settlingSuccess)
                }
                // A duration of 0 makes the view follow the finger with no easing.
                MotionEvent.ACTION_MOVE -> contentView!!
                        .animate()
                        .x(x[0])
                        .y(x[1])
                        .setDuration(0)
                        .start()
            }
            handled = true
        } else {
            // Only a down starts a drag; any other event while idle is left unhandled.
            if (event.action == MotionEvent.ACTION_DOWN) {
                touching = true

                if (!initialized) {
                    initialize()
                }

                // Save the touch x/y adjusted by the original position
                touchOffsetX = v.x - event.rawX
                touchOffsetY = v.y - event.rawY
                handled = true
            }
        }

        return handled
    }

}
