/*
 * Forwards each touch on the carousel to the carousel's gesture detector and returns whether the
 * detector consumed it.
 */
package app.discover;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    public final CarouselView owner;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CarouselView carouselView = owner;
        Intrinsics.checkNotNullParameter(carouselView, "this$0");
        GestureDetector gestureDetector = carouselView.gestureDetector;
        // The detector must be assigned before the first touch; otherwise the touch throws an
        // uninitialized-property exception instead of being ignored.
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(motionEvent);
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDetector");
        throw null;
    }

    public GestureTouchListener(CarouselView carouselView) {
        this.owner = carouselView;
    }
}
