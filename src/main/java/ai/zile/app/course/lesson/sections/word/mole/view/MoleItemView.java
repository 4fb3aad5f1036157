/*
 * Runs one whack-a-mole item: a rounded picture card rises into place behind a Lottie appear
 * effect, waits for a tap, then either plays a hit effect and bobs away or sinks back after five
 * seconds. showMole starts a round, and the appear effect's listener makes the item tappable and
 * plays the section's audio when it ends. A tap on the mole or the picture calls hit, which
 * reports onHit to the MoleListener once the hit effect finishes; if no tap comes, the timeout
 * calls hideMole and reports onTimeout. One main-thread Handler holds every pending delay, and
 * soundId tracks the single clip that may be playing. reset returns to the hidden state at once,
 * and release cancels everything.
 */
package ai.zile.app.course.lesson.sections.word.mole.view;

import ai.zile.app.base.animation.LottieAnimationManager;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.utils.DensityUtils;
import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.MouseBean;
import ai.zile.app.course.lesson.levels.LessonLevelCache;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MoleItemView extends RelativeLayout {
    private static final String TAG = MoleItemView.class.getSimpleName();

    private View imageContainer;//图片容器
    private AppCompatImageView moleImage;//图片
    private LottieAnimationView showEffectView;//出现、消失特效
    private View moleView;//地鼠
    private LottieAnimationView hitEffectView;//打击特效

    /**
     * Set true only when the appear effect ends or is cancelled, and set false by hideMole, hit
     * and reset. Taps are ignored while it is false, so a mole cannot be hit while rising or hit
     * twice.
     */
    private boolean interactive = false;//是否可交互
    /**
     * Filled by setSize and only passed to resolveResPath when the image and audio paths are
     * resolved, so it does not size the view.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Created on the main looper when the first appear effect starts. It carries the timeout and
     * the post-hit delays, and removeCallbacksAndMessages(null) in clicks, hideMole, reset and
     * release drops them all at once.
     */
    private Handler handler = null;
    private MoleListener moleListener = null;
    private LottieAnimationManager lottieManager = null;

    /**
     * Set by showMole and read when the appear effect ends to pick the audio. hideMole, hit and
     * reset clear it, so an appear effect ending later plays no sound.
     */
    private MouseBean.SectionsBean section = null;
    private AnimatorSet showAnimator;//出现效果
    private AnimatorSet hideAnimator = null;//消失效果

    /**
     * Four translations run one after another on the image container after a hit: down, up, back
     * to rest, then a still pause that starts hideAnimator.
     */
    private Animation bobDownAnimation;
    private Animation bobUpAnimation;
    private Animation bobSettleAnimation;
    private Animation bobIdleAnimation = null;

    public MoleItemView(Context context) {
        super(context);
        initView();
    }

    public MoleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MoleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 视图初始化
     */
    private void initView() {
        // Inflated without a parent and attached below with addView, which is why the root is
        // given wrap-content layout params here.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.course_view_word_mole, null);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moleView = rootView.findViewById(R.id.mouse_word_mole);
        showEffectView = rootView.findViewById(R.id.lottie_mouse_show_word_mole);
        hitEffectView = rootView.findViewById(R.id.lottie_view_word_mole);
        imageContainer = rootView.findViewById(R.id.container_image_word_mole);
        moleImage = rootView.findViewById(R.id.iv_image_word_mole);
        moleView.setOnClickListener((v) -> onMoleClick(v));
        imageContainer.setOnClickListener((v) -> onImageClick(v));
        addView(rootView);
        // Lottie registration and animator setup must follow the findViewById calls, because they
        // use the effect views and the image container.
        initLottie(showEffectView, hitEffectView);
        initAnimators();
    }
    //点击图片显示（等同于点击地鼠本身）
    @SensorsDataInstrumented
    private void onImageClick(View view) {
        // A tap is sent to analytics on both paths, but a tap while not interactive changes
        // nothing.
        if (!interactive) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Removing pending callbacks cancels the five-second timeout, so a hit mole is not also
        // reported as timed out.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        hit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    //-------------------------------点击事件-----------------------------------begin
    //点击地鼠
    @SensorsDataInstrumented
    private void onMoleClick(View view) {
        // Same rules as onImageClick: every tap is tracked, and only interactive taps drop the
        // timeout and call hit.
        if (!interactive) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (handler != null) handler.removeCallbacksAndMessages(null);
        hit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    //-------------------------------点击事件-----------------------------------end

    //加载lottie
    private void initLottie(LottieAnimationView showEffectView, LottieAnimationView hitEffectView) {
        if (lottieManager == null) lottieManager = new LottieAnimationManager();
        // Registers three effects under string keys that play() uses later. The appear and
        // disappear effects both drive showEffectView, and the hit effect uses its own view.
        lottieManager.register(getContext(), "lottie_show", showEffectView
                , "animation/mole/chuxian/d_dadishu_chuxian_1.json"
                , "animation/mole/chuxian/images/"
                , 0, showListener, true);

        lottieManager.register(getContext(), "lottie_hide", showEffectView
                , "animation/mole/xiaoshi/d_dadishu_xiaoshi_1.json"
                , "animation/mole/xiaoshi/images/"
                , 0, hideListener, true);

        lottieManager.register(getContext(), "lottie_hit", hitEffectView
                , "animation/mole/hit/d_dadishu_shouji_1.json"
                , "animation/mole/hit/images/"
                , 0, hitListener, true);
    }


    //------------------------------------------------显示效果监听 begin
    private Animator.AnimatorListener showListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // The appear effect covers the slot while it plays, so the mole stays hidden and no
            // hit effect is visible.
            showEffectView.setVisibility(VISIBLE);
            hitEffectView.setVisibility(INVISIBLE);
            moleView.setVisibility(INVISIBLE);
            // The timeout is posted when the appear effect starts, not when the mole becomes
            // tappable, so the 5000 ms includes the appear effect's own length.
            if (handler == null) handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> onShowTimeout(), 5 * 1000);
        }

        // hideMole runs before onTimeout, so the listener sees the item already non-interactive
        // with its sound stopped.
        private void onShowTimeout() {
            hideMole();
            if (moleListener != null) moleListener.onTimeout();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            showEffectView.setVisibility(INVISIBLE);
            moleView.setVisibility(VISIBLE);
            // section is null if hideMole, hit or reset ran during the appear effect, and then no
            // audio plays.
            if (section != null) playSound(section.getAudio());
            interactive = true;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // A cancelled appear effect still makes the mole tappable, but it plays no audio.
            showEffectView.setVisibility(INVISIBLE);
            moleView.setVisibility(VISIBLE);
            interactive = true;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    //------------------------------------------------显示效果监听 end

    //------------------------------------------------消失效果监听 begin
    private Animator.AnimatorListener hideListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            moleView.setVisibility(INVISIBLE);
            hitEffectView.setVisibility(INVISIBLE);
            showEffectView.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            //1.特效隐藏 2.图标
            hitEffectView.setVisibility(INVISIBLE);
            showEffectView.setVisibility(INVISIBLE);
            moleView.setVisibility(INVISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Cancel leaves the same state as end, with every effect and the mole hidden. The
            // image container is hidden separately by hideAnimator.
            hitEffectView.setVisibility(INVISIBLE);
            showEffectView.setVisibility(INVISIBLE);
            moleView.setVisibility(INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    //------------------------------------------------消失效果监听 end

    //------------------------------------------------击中效果监听 begin
    private Animator.AnimatorListener hitListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {
            hitEffectView.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // onHit fires when the hit effect ends or is cancelled, not at the tap. The
            // bob-and-sink chain started from hit runs on its own timing.
            hitEffectView.setVisibility(INVISIBLE);
            moleView.setVisibility(INVISIBLE);
            if (moleListener != null) moleListener.onHit();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            hitEffectView.setVisibility(INVISIBLE);
            moleView.setVisibility(INVISIBLE);
            if (moleListener != null) moleListener.onHit();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    //------------------------------------------------击中效果监听 end

    private void initAnimators() {

        // The rise distance. The card slides from dp_109 below its place up to 0 while scaling
        // from 0.1 to 1, both over 100 ms; the hide set runs the same values backwards.
        float itemHeight = getResources().getDimension(R.dimen.dp_109);
        ValueAnimator tranYShowValue = ValueAnimator.ofFloat(itemHeight, 0f);
        tranYShowValue.setInterpolator(new LinearInterpolator());
        tranYShowValue.setDuration(100);
        tranYShowValue.addUpdateListener(animation -> applyShowTranslation(animation));
        ValueAnimator scaleShowValue = ValueAnimator.ofFloat(0.1f, 1f);
        scaleShowValue.setInterpolator(new LinearInterpolator());
        scaleShowValue.setDuration(100);
        scaleShowValue.addUpdateListener(animation -> applyShowScale(animation));
        showAnimator = new AnimatorSet();
        // Translation and scale start together, so the card grows as it rises.
        showAnimator.playTogether(tranYShowValue, scaleShowValue);//同时执行

        ValueAnimator tranYHideValue = ValueAnimator.ofFloat(0f, itemHeight);
        tranYHideValue.setInterpolator(new LinearInterpolator());
        tranYHideValue.setDuration(100);
        tranYHideValue.addUpdateListener(animation -> applyHideTranslation(animation));
        ValueAnimator scaleHideValue = ValueAnimator.ofFloat(1f, 0.1f);
        scaleHideValue.setInterpolator(new LinearInterpolator());
        scaleHideValue.setDuration(100);
        scaleHideValue.addUpdateListener(animation -> applyHideScale(animation));
        hideAnimator = new AnimatorSet();
        hideAnimator.playTogether(tranYHideValue, scaleHideValue);//同时执行

        // Only the hide set hides the container, on both end and cancel, so a sunk card stays
        // invisible until the next showMole.
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imageContainer.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                imageContainer.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // One dp in pixels. The bob offsets are multiples of it: down to 6 dp, then up to -4 dp.
        float offsetDistance = getResources().getDimension(R.dimen.dp_1);
        float offsetDistanceDown = offsetDistance * 6;
        bobDownAnimation = new TranslateAnimation(0, 0, 0, offsetDistanceDown);
        bobDownAnimation.setDuration(100);
        // INFINITE with REVERSE only serves to get an onAnimationRepeat after the first pass. The
        // listener cancels there and starts the next step, so each step runs once for its
        // duration.
        bobDownAnimation.setRepeatCount(Animation.INFINITE);
        bobDownAnimation.setRepeatMode(Animation.REVERSE);
        bobDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                animation.cancel();
                imageContainer.startAnimation(bobUpAnimation);
            }
        });

        float offsetDistanceUp = -offsetDistance * 4;
        // Starts at the down offset, so it continues from where bobDownAnimation stopped: 6 dp to
        // -4 dp in 100 ms.
        bobUpAnimation = new TranslateAnimation(0, 0, offsetDistanceDown, offsetDistanceUp);
        bobUpAnimation.setDuration(100);
        bobUpAnimation.setRepeatCount(Animation.INFINITE);
        bobUpAnimation.setRepeatMode(Animation.REVERSE);
        bobUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                animation.cancel();
                imageContainer.startAnimation(bobSettleAnimation);

            }
        });
        // Returns from -4 dp to rest over 200 ms.
        bobSettleAnimation = new TranslateAnimation(0, 0, offsetDistanceUp, 0);
        bobSettleAnimation.setDuration(200);
        bobSettleAnimation.setRepeatCount(Animation.INFINITE);
        bobSettleAnimation.setRepeatMode(Animation.REVERSE);
        bobSettleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                animation.cancel();
                imageContainer.startAnimation(bobIdleAnimation);
            }
        });

        // A zero-distance translation works as a 600 ms pause at rest. The whole chain after hit
        // is a 400 ms delay, then 100 + 100 + 200 + 600 = 1000 ms of bobbing, then the 100 ms hide
        // set.
        bobIdleAnimation = new TranslateAnimation(0, 0, 0, 0);
        bobIdleAnimation.setDuration(600);
        bobIdleAnimation.setRepeatCount(Animation.INFINITE);
        bobIdleAnimation.setRepeatMode(Animation.REVERSE);
        bobIdleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                animation.cancel();
                // The hide set starts here rather than in hit, so the card sinks only after the
                // bobbing ends.
                hideAnimator.start();
            }
        });
    }

    /**
     * 位移效果
     */
    private void applyShowTranslation(ValueAnimator animation) {
        // Runs from the dp_109 height down to 0 as the card rises.
        Float translationY = (Float) animation.getAnimatedValue();
        imageContainer.setTranslationY(translationY);
    }

    /**
     * The same value goes to both axes, so the card keeps its proportions while it grows.
     */
    private void applyShowScale(ValueAnimator animation) {
        Float scale = (Float) animation.getAnimatedValue();
        imageContainer.setScaleX(scale);
        imageContainer.setScaleY(scale);
    }

    /**
     * Runs from 0 to the dp_109 height as the card sinks.
     */
    private void applyHideTranslation(ValueAnimator animation) {
        Float translationY = (Float) animation.getAnimatedValue();
        imageContainer.setTranslationY(translationY);
    }

    private void applyHideScale(ValueAnimator animation) {
        Float scale = (Float) animation.getAnimatedValue();
        imageContainer.setScaleX(scale);
        imageContainer.setScaleY(scale);
    }

    //----------------------------------------------- communicate with caller begin
    public void setSize(int width, int height) {
        // Only stores the values. Call it before showMole, because they feed the path resolution
        // for both image and audio.
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void setMoleClick(MoleListener moleClickListener) {
        this.moleListener = moleClickListener;
    }

    /**
     * onTimeout comes after a missed mole has started hiding; onHit comes when the hit effect has
     * finished or been cancelled.
     */
    public interface MoleListener {
        void onTimeout();

        void onHit();
    }

    //----------------------------------------------- communicate with caller end

    public void showMole(MouseBean.SectionsBean section) {
        // section must not be null here, since its image is read below.
        this.section = section;
        // Stops a clip that may still be playing from the previous round.
        if (-1 != soundId) TipManager.getInstance().stopPlayTip(soundId);
        imageContainer.setVisibility(VISIBLE);
        String path = LessonLevelCache.getInstance().resolveResPath(viewWidth, viewHeight, section.getImage());
        // A null resolved path is loaded as an empty string; the default icon serves as both
        // placeholder and error image.
        if (path == null) path = "";
        // 加载图片
        Glide.with(getContext())
                .load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPx(getContext(), 32.f))).placeholder(R.drawable.course_icon_image_default_word_mole).error(R.drawable.course_icon_image_default_word_mole))
                .into(moleImage);

        // The effect view is enlarged by 1.55 before both the appear and the disappear effect.
        showEffectView.setScaleX(1.55f);
        showEffectView.setScaleY(1.55f);
        // The Lottie effect and the card's rise start together. The Lottie listener, not
        // showAnimator, decides when the mole becomes tappable.
        lottieManager.play("lottie_show");
        showAnimator.start();
    }

    public void hideMole() {
        // Used by the timeout or by the owner. It makes the item non-interactive and drops pending
        // timeout and hit delays before the sink animations start.
        interactive = false;
        if (handler != null) handler.removeCallbacksAndMessages(null);
        section = null;
        if (soundId != -1) TipManager.getInstance().stopPlayTip(soundId);
        showEffectView.setScaleX(1.55f);
        showEffectView.setScaleY(1.55f);
        moleView.setVisibility(INVISIBLE);
        // Unlike hit, this sinks the card at once, with no bobbing.
        lottieManager.play("lottie_hide");
        hideAnimator.start();
    }

    public void hit() {
        // interactive and section are cleared first, so further taps do nothing.
        interactive = false;
        section = null;
        moleView.setVisibility(INVISIBLE);
        hitEffectView.setScaleX(1.15f);
        hitEffectView.setScaleY(1.15f);
        lottieManager.play("lottie_hit");
        // Uses the handler created when the appear effect started. Bobbing starts at 400 ms and
        // the dismiss sound at 500 ms, and hideMole, reset or release dropping the callbacks first
        // cancels both.
        handler.postDelayed(() -> startBobDown(), 400);
        handler.postDelayed(() -> playDismissSound(), 500);
    }

    private void startBobDown() {
        imageContainer.startAnimation(bobDownAnimation);
    }

    private void playDismissSound() {
        // Only one tip id is tracked, so any section audio is stopped before the dismiss sound
        // takes its place.
        if (soundId != -1) TipManager.getInstance().stopPlayTip(soundId);
        soundId = TipManager.getInstance().nextTipId();
        // Played from app assets. The callbacks are empty, so nothing waits for the sound to end.
        TipManager.getInstance().playAssetFile(soundId, "sound/effect/mouse_dismiss.mp3", new TipCallback() {
            @Override
            public void onPlayStart(long tipId) {

            }

            @Override
            public void onPlayFailure(long tipId, String message) {

            }

            @Override
            public void onPlayEnd(long tipId) {

            }

            @Override
            public void onInterrupt(long tipId) {

            }

            @Override
            public void onPause(long tipId) {

            }

            @Override
            public void onResume(long tipId) {

            }
        });
    }

    /**
     * 初始化状态
     */
    public void reset() {
        // Returns to the hidden idle state at once, without the disappear effect or hideAnimator.
        interactive = false;
        if (handler != null) handler.removeCallbacksAndMessages(null);
        section = null;
        if (soundId != -1) TipManager.getInstance().stopPlayTip(soundId);
        hitEffectView.setVisibility(INVISIBLE);
        showEffectView.setVisibility(INVISIBLE);
        moleView.setVisibility(INVISIBLE);
        imageContainer.setVisibility(INVISIBLE);
    }

    /**
     * Id of the last tip started through TipManager, -1 before the first. Each new sound stops the
     * previous id before replacing it.
     */
    long soundId = -1;

    private void playSound(String audioPath) {
        // A missing or empty audio path plays nothing.
        if (TextUtils.isEmpty(audioPath)) return;
        String path = LessonLevelCache.getInstance().resolveResPath(viewWidth, viewHeight, audioPath);
        // Audio is resolved like the image and played from storage only if the file exists;
        // otherwise a debug line is logged.
        if (!FileUtils2.isFileExists(path)) {
            Logger.logDebugTagged(TAG, "音频资源不存在");
            return;
        }
        if (soundId != -1) TipManager.getInstance().stopPlayTip(soundId);
        soundId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playExtralStorageFile(soundId, path, new TipCallback() {
            @Override
            public void onPlayStart(long tipId) {

            }

            @Override
            public void onPlayFailure(long tipId, String message) {

            }

            @Override
            public void onPlayEnd(long tipId) {

            }

            @Override
            public void onInterrupt(long tipId) {

            }

            @Override
            public void onPause(long tipId) {

            }

            @Override
            public void onResume(long tipId) {

            }
        });

    }

    /**
     * 释放资源
     */
    public void release() {
        // Each cancel is guarded and each field is nulled after it, so a second release skips
        // them; any exception is printed rather than thrown.
        try {
            if (handler != null) handler.removeCallbacksAndMessages(null);
            handler = null;
            if (lottieManager != null) lottieManager.clear();
            if (showAnimator != null) showAnimator.cancel();
            showAnimator = null;
            if (hideAnimator != null) hideAnimator.cancel();
            hideAnimator = null;
            if (bobDownAnimation != null) bobDownAnimation.cancel();
            bobDownAnimation = null;
            if (bobUpAnimation != null) bobUpAnimation.cancel();
            bobUpAnimation = null;
            if (bobSettleAnimation != null) bobSettleAnimation.cancel();
            bobSettleAnimation = null;
            if (bobIdleAnimation != null) bobIdleAnimation.cancel();
            bobIdleAnimation = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
