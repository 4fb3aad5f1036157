/*
 * Starts an endless scale pulse on an image view after making it visible. It returns the running
 * AnimatorSet, which the caller has to cancel to stop the pulse.
 */
package ai.zile.app.course.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class PulseAnimator {

    public static AnimatorSet startPulse(ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // Both axes scale between 0.9 and 1.02 and back in REVERSE mode, so the image shrinks
        // slightly and then grows just past its size.
        ObjectAnimator yObjectAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 0.9f, 1.02f);
        ObjectAnimator xObjectAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 0.9f, 1.02f);
        xObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        yObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        xObjectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        xObjectAnimator.setInterpolator(new LinearInterpolator());
        yObjectAnimator.setInterpolator(new LinearInterpolator());
        yObjectAnimator.setRepeatMode(ValueAnimator.REVERSE);

        // The set's duration overrides both child animators, so going from 0.9 to 1.02 takes 300
        // ms and a full pulse takes 600 ms.
        set.setDuration(300);
        set.play(xObjectAnimator).with(yObjectAnimator);
        set.start();
        return set;
    }
}
