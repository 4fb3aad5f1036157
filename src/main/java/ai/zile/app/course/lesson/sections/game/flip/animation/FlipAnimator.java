/*
 * Plays the flip game's card animations on a card view or on its two containers,
 * card_back_container and card_font_container: paired 300 ms rotations that swap the faces, a
 * bounce, a shake, a slide up and a slide in from the left. Each public method builds and starts
 * its animators at once and returns. Completion is reported later through the single
 * FlipAnimatorListener held in listener, which every method except slideOut calls from
 * onAnimationEnd. Nothing here orders or cancels animations started on the same view.
 */
package ai.zile.app.course.lesson.sections.game.flip.animation;

import ai.zile.app.course.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

public class FlipAnimator {

    /**
     * Single receiver for every completion callback; it is used without a null check, so it must
     * be set before any animation other than slideOut finishes.
     */
    private FlipAnimatorListener listener;

    public void setListener(FlipAnimatorListener listener) {
        this.listener = listener;
    }

    /**
     * turn the card over so that its back side shows
     */
    public void flipCard(final View view) {
        // Both containers are looked up inside the given card view, so that view must contain
        // card_back_container and card_font_container.
        RelativeLayout container1 = view.findViewById(R.id.card_back_container);
        RelativeLayout container2 = view.findViewById(R.id.card_font_container);
        // These animators are created on the card view, but setTarget below moves them onto the
        // containers.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "rotationY", -180f, 0f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(view, "rotationY", 0f, 180f);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);

        AnimatorSet set1 = new AnimatorSet();
        AnimatorSet set2 = new AnimatorSet();

        // Back container: turns from -180° to 0° while two opposing alpha animators run together,
        // all over 300 ms.
        set1.playTogether(anim1, anim2, anim3);
        set1.setDuration(300);

        // Front container: turns from 0° to 180° and fades out over the same 300 ms, so the two
        // faces trade places.
        set2.playTogether(anim4, anim5);
        set2.setDuration(300);
        set2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the front container's set reports completion; the back set runs for the
                // same duration.
                listener.onFlipBack(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // AnimatorSet.setTarget hands the container to every child animator, which is why targets
        // are set before either set starts.
        set2.setTarget(container2);
        set1.setTarget(container1);
        set2.start();
        set1.start();
    }

    /**
     * flip card
     */
    public void flipReveal(final View view, final int position, boolean reveal) {
        RelativeLayout container1 = view.findViewById(R.id.card_back_container);
        RelativeLayout container2 = view.findViewById(R.id.card_font_container);


        // Mirror of flipCard: here the front container turns from 180° to 0° while the back turns
        // from 0° to -180° and fades out.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "rotationY", 180f, 0f);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

        ObjectAnimator anim4 = ObjectAnimator.ofFloat(view, "rotationY", 0f, -180f);
        ObjectAnimator anim5 = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);

        AnimatorSet set1 = new AnimatorSet();
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        AnimatorSet set2 = new AnimatorSet();
        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // position is passed back unchanged so the listener can tell which card finished.
                listener.onFlipDone(view, position);
            }
        });

        set2.playTogether(anim1, anim2, anim3);
        set2.setDuration(300);

        set1.playTogether(anim4, anim5);
        set1.setDuration(300);


        if (!reveal) {
            set1.setTarget(container1);
            set2.setTarget(container2);
            set1.start();
            set2.start();
        } else {
            set1.setTarget(container1);
            set2.setTarget(container2);
            set1.start();
            set2.start();
        }
    }

    /**
     * bounce the card
     */
    public void bounce(final View type, final boolean isClick) {
        // Scale holds at 1.0 for the first quarter, grows to 1.2 by the half, holds until three
        // quarters and returns to 1.0; over 500 ms each stage lasts 125 ms.
        Keyframe keyX1 = Keyframe.ofFloat(0, 1.0f);
        Keyframe keyX2 = Keyframe.ofFloat(0.25f, 1.0f);
        Keyframe keyX3 = Keyframe.ofFloat(0.50f, 1.20f);
        Keyframe keyX4 = Keyframe.ofFloat(0.75f, 1.20f);
        Keyframe keyX5 = Keyframe.ofFloat(1, 1.0f);
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, keyX1, keyX2, keyX3, keyX4, keyX5);

        Keyframe keyY1 = Keyframe.ofFloat(0, 1.0f);
        Keyframe keyY2 = Keyframe.ofFloat(0.25f, 1.0f);
        Keyframe keyY3 = Keyframe.ofFloat(0.50f, 1.20f);
        Keyframe keyY4 = Keyframe.ofFloat(0.75f, 1.20f);
        Keyframe keyY5 = Keyframe.ofFloat(1, 1.0f);
        // X and Y use identical keyframes, so the card grows and shrinks uniformly.
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, keyY1, keyY2, keyY3, keyY4, keyY5);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(type, pvhX, pvhY);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // isClick is only carried through to the listener unchanged.
                listener.onBounceEnd(type, isClick);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(500);
        animator.start();
    }

    /**
     * shake the card
     */
    public void shake(final View type, final boolean isClick) {
        // A null view returns at once, so onShakeEnd is never called for it.
        if (type == null) {
            return;
        }
        // Rotation swings between -10° and 10° every tenth of the run, 50 ms apart over 500 ms,
        // starting and ending at 0° so the card comes to rest upright.
        Keyframe keyframe1 = Keyframe.ofFloat(0f, 0f);
        Keyframe keyframe2 = Keyframe.ofFloat(0.1f, -10f);
        Keyframe keyframe3 = Keyframe.ofFloat(0.2f, 10f);
        Keyframe keyframe4 = Keyframe.ofFloat(0.3f, -10f);
        Keyframe keyframe5 = Keyframe.ofFloat(0.4f, 10f);
        Keyframe keyframe6 = Keyframe.ofFloat(0.5f, -10f);
        Keyframe keyframe7 = Keyframe.ofFloat(0.6f, 10f);
        Keyframe keyframe8 = Keyframe.ofFloat(0.7f, -10f);
        Keyframe keyframe9 = Keyframe.ofFloat(0.8f, 10f);
        Keyframe keyframe10 = Keyframe.ofFloat(0.9f, -10f);
        Keyframe keyframe11 = Keyframe.ofFloat(1f, 0f);

        PropertyValuesHolder pvh = PropertyValuesHolder.ofKeyframe(View.ROTATION, keyframe1, keyframe2, keyframe3, keyframe4, keyframe5, keyframe6, keyframe7, keyframe8, keyframe9, keyframe10, keyframe11);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(type, pvh);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onShakeEnd(type, isClick);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(500);
        animator.start();
    }

    /**
     * slide the card up
     */
    public void slideIn(final View v, final boolean isClick) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Starts half of the dp_100 dimension below its resting place and rises to 0, while the
        // scale animator below shrinks from 2 to 1, both linear over 400 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(v.getContext().getResources().getDimension(R.dimen.dp_100) / 2f, 0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(400);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Completion comes from the translation animator; the scale animator has the same
                // duration.
                listener.onSlideEnd(v, isClick);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.addUpdateListener(animation -> applyTranslationY(v, animation));

        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(2f, 1.0f);
        valueAnimator2.setInterpolator(new LinearInterpolator());
        valueAnimator2.setDuration(400);
        valueAnimator2.addUpdateListener(animation -> applyScaleForSlideIn(v, animation));

        animatorSet.playTogether(valueAnimator, valueAnimator2);
        // Made visible before starting so the card appears with its first animated frame.
        v.setVisibility(View.VISIBLE);
        animatorSet.start();
    }

    private static void applyTranslationY(View v, ValueAnimator animation) {
        // getAnimatedValue returns a Float here because the animator was built with ofFloat.
        float value = ((Float) (animation.getAnimatedValue()));
        v.setTranslationY(value);
    }

    private static void applyScaleForSlideIn(View v, ValueAnimator animation) {
        float value = ((Float) (animation.getAnimatedValue()));
        v.setScaleX(value);
        v.setScaleY(value);
    }

    /**
     * slide the card in from the left while scaling it up
     */
    public void slideOut(final View v, final int width) {
        AnimatorSet animatorSet = new AnimatorSet();

        // The animated value runs from 0 to -width, and -width minus it gives a translation from
        // -width to 0: with width 200 the card starts at -200, is at -100 halfway and ends at 0.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -width);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = -width - ((Float) (animation.getAnimatedValue()));
                v.setTranslationX(value);
            }
        });

        // Scale grows from 0 to 1 in step with the slide; no listener call is made when this set
        // finishes.
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(0f, 1.0f);
        valueAnimator2.setInterpolator(new LinearInterpolator());
        valueAnimator2.setDuration(500);
        valueAnimator2.addUpdateListener(animation -> applyScaleForSlideOut(v, animation));

        animatorSet.playTogether(valueAnimator, valueAnimator2);
        animatorSet.start();
    }

    private static void applyScaleForSlideOut(View v, ValueAnimator animation) {
        float value = ((Float) (animation.getAnimatedValue()));
        v.setScaleX(value);
        v.setScaleY(value);
    }


    /**
     * Each callback is fired from onAnimationEnd of the matching animation and carries the view
     * that was animated.
     */
    public interface FlipAnimatorListener {

        /**
         * Sent when flipReveal's front container set ends, with the position the caller passed in.
         */
        void onFlipDone(View view, int position);

        void onFlipBack(View view);

        void onBounceEnd(View view, boolean isClick);

        void onShakeEnd(View view, boolean isClick);

        void onSlideEnd(View view, boolean isClick);
    }
}
