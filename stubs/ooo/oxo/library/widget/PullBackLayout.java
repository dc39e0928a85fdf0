// Stand-in of PullBackLayout (ooo.oxo.library.widget), which no registry serves: its child can be
// dragged down; let go past a quarter of the height the pull completes, else the child springs
// back. The callback hears the start, the progress (0 to 1), the cancel and the completion.
package ooo.oxo.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PullBackLayout extends FrameLayout {
    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }

    private Callback callback;
    private float downY;
    private boolean pulling;

    public PullBackLayout(Context context) {
        super(context);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downY = event.getY();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > 24f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View child = getChildCount() == 0 ? null : getChildAt(0);
        float dragged = Math.max(0f, event.getY() - downY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    pulling = true;
                    if (callback != null) callback.onPullStart();
                }
                if (child != null) child.setTranslationY(dragged);
                if (callback != null && getHeight() > 0) callback.onPull(Math.min(1f, dragged / getHeight()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling) return true;
                pulling = false;
                if (dragged > getHeight() / 4f) {
                    if (callback != null) callback.onPullComplete();
                } else {
                    // The child jumps straight back to zero translation here, with no settle
                    // animation, unlike the library, which animates it back.
                    if (child != null) child.setTranslationY(0f);
                    if (callback != null) callback.onPullCancel();
                }
                return true;
            default:
                return true;
        }
    }
}
