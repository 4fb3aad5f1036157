/*
 * Base View for a vertical volume bar that plays a one-second reveal and then hides itself. show
 * clears pending handler work and starts a ValueAnimator that moves animatedProgress from 0 to
 * targetProgress, invalidating on each frame; two seconds after it ends the view is set GONE.
 * onLayout derives the bar rectangle from the measured size, and subclasses draw using those
 * bounds, animatedProgress and currentVolume. hide posts a delayed runnable that calls onHide,
 * hides the view and reports currentVolume to the VolumeChangeListener.
 */
package ai.zile.app.device.autoview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class BaseVolumeControll extends View {

    /**
     * 音量条距离屏幕上方的高，表示最大音量时条的高度
     */
    protected int topOffset = dpToPx(35);
    /**
     * 音量条距离屏幕下方的高
     */
    protected int bottomPadding = dpToPx(15);
    /**
     * 音量条左边的x坐标
     */
    protected int barLeft;

    /**
     * 音量条右边的x坐标
     */
    protected int barRight;
    /**
     * 音量条上边的y坐标
     */
    protected int barTop;
    /**
     * 音量条下边的y坐标
     */
    protected int barBottom;

    /**
     * 是否正在执行显示隐藏动画
     */
    protected boolean animating = false;
    /**
     * 进度目标值 这里表示100%
     */
    protected float targetProgress = 1;
    /**
     * 动画返回的实时值，在0～targetProgress之间
     */
    protected float animatedProgress = 0;

    protected Paint paint;

    /**
     * 是否触摸调节音量大小
     */
    protected boolean touching = false;

    /**
     * 当前调节的音量百分比 当前是100的最大值
     */
    protected int currentVolume = 0;

    /**
     * 调节音量的大小变化
     */
    protected VolumeChangeListener volumeChangeListener;

    protected final Context context;

    /**
     * 调节音量大小变化的自定义view
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseVolumeControll(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        // Runs after the field initializers, so subclass constructors can configure paint right
        // after calling super; the shorter constructors all chain into this one.
        initPaint();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseVolumeControll(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseVolumeControll(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseVolumeControll(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Created during construction, so it binds to the Looper of the constructing thread; all
     * delayed hide and GONE runnables go through it, which lets show cancel them in one call.
     */
    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler();

    private void initPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centres a bar 8dp wide: with a 100px width at density 2, 8dp is 16px, giving barLeft 42
        // and barRight 58.
        barLeft = (getMeasuredWidth() - dpToPx(8)) / 2;
        barBottom = getMeasuredHeight() - bottomPadding;
        barRight = (getMeasuredWidth() + dpToPx(8)) / 2;
        barTop = topOffset;
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return px值
     */
    protected int dpToPx(float dp) {
        // Uses the system display density rather than the view's resources; 35dp at density 2.0
        // gives 70.5, truncated to 70, the added 0.5 rounding to nearest.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 显示音量控制
     */
    public void show() {
        // Clears every pending runnable, including a GONE scheduled by an earlier animation end or
        // hide, so a new show is not cut short by them.
        handler.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runShowAnimation();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    runShowAnimation();
                }
            });

        }
    }

    /**
     * 执行显示出动画效果
     */
    private void runShowAnimation() {
        // A show while the animator is running only clears pending callbacks and does not restart
        // the animation.
        if (animating) {
            return;
        }
        animating = true;
        animator = ValueAnimator.ofFloat(0, targetProgress).setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedProgress = (float) animation.getAnimatedValue();
                if (animating) {
                    System.out.println("mAnimatedValue:" + animatedProgress);
                    invalidate();
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing animating lets the next show restart the animation; animatedProgress
                // stays at targetProgress, which the subclass treats as fully shown.
                animating = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                    }
                }, 2000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    protected ValueAnimator animator;

    /**
     * 隐藏调节音量的条
     */
    public void hide() {
        touching = false;
        /* 恢复父视图对触摸事件的拦截 */
        getParent().requestDisallowInterceptTouchEvent(false);
        // After one second the subclass hook runs, the view goes GONE and currentVolume is
        // reported; volumeChangeListener is called without a null check, so it must be set by
        // then. A show within that second removes this runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onHide();
                setVisibility(GONE);
                volumeChangeListener.currentVolumeSize(currentVolume);
            }
        }, 1000);
    }

    public void setVolumelistener(VolumeChangeListener volumelistener) {
        this.volumeChangeListener = volumelistener;
    }

    protected void onHide() {
    }


    public interface VolumeChangeListener {
        /**
         * 返回当前音量大小变化
         *
         * @param volumeNum
         */
        void currentVolumeSize(int volumeNum);
    }
}
