/*
 * Builds a pulse effect for any view: an AnimatorSet that plays three animators together. Two
 * scale the view from 1 to 1.5 and back to 1 on the X and Y axes, and one fades alpha from 0 to 1.
 * All three use the given duration and accelerate-decelerate easing. When repeat is true each
 * child animator repeats without end. The set is returned unstarted, so the caller must call
 * start().
 */
package ai.zile.app.course.lesson.sections.game.choose.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PulseAnimator {

    private static final String TAG = "a";

    public static Animator createPulseAnimator(View target, long duration, boolean repeat) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator pulseX = ObjectAnimator.ofFloat(target, "scaleX", 1, 1.5f, 1);
        if (repeat) {
            pulseX.setRepeatCount(ValueAnimator.INFINITE);
        }
        ObjectAnimator pulseY = ObjectAnimator.ofFloat(target, "scaleY", 1, 1.5f, 1);
        if (repeat) {
            pulseY.setRepeatCount(ValueAnimator.INFINITE);
        }

        ObjectAnimator opacity = ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1f);
        if (repeat) {
            opacity.setRepeatCount(ValueAnimator.INFINITE);
        }

        // The duration set on the AnimatorSet is applied to every child, so all three animators
        // finish together; 400 ms grows to 1.5 and back within those 400 ms.
        set.setDuration(duration);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.play(pulseX).with(pulseY).with(opacity);

        return set;
    }
}
