/*
 * Gates each captured frame on its capture metadata before completing the pending request.
 * complete adapts the frame's ImageInfo and checks three states: autofocus must be LOCKED_FOCUSED
 * or PASSIVE_FOCUSED, auto-exposure CONVERGED and white balance CONVERGED. Only when all three
 * hold is the frame handed to the base class's complete; otherwise it is closed through the
 * inherited imageCloser.
 */
package camera.focus;

import capture.AwbState;
import capture.CaptureResultAdapter;
import capture.ImageLoaderProvider;
import capture.ImageRequestBuilder;
import capture.SelectedOption;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

public final class FocusConvergenceCheck

    extends FocusCheckBase<ImageProxy> {

    public FocusConvergenceCheck(int asyncTriggerTimestampNanos,

        RequestStateHelper.Completer<ImageProxy> completer) {

        super(asyncTriggerTimestampNanos, completer);

    }

    // Focus must be locked or passively focused, and both other states converged.
    private boolean isFocusConverged(ImageInfo captureResult) {

        // The adapted view supplies the three state getters checked below, and the checks return
        // false as soon as one state fails.
        ImageRequestBuilder result = CaptureResultAdapter.adapt(captureResult);

        if (result.getAfState() != ImageLoaderProvider.LOCKED_FOCUSED && result.getAfState() != ImageLoaderProvider.PASSIVE_FOCUSED) {

            return false;

        }

        if (result.getAeState() != SelectedOption.CONVERGED) {

            return false;

        }

        return result.getAwbState() == AwbState.CONVERGED;

    }

    @Override
    public void complete(ImageProxy value) {

        if (isFocusConverged(value.getImageInfo())) {

            super.complete(value);

        } else {

            imageCloser.close(value);

        }

    }

}
