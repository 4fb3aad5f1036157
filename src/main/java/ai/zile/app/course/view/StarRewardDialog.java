/*
 * Full-screen reward dialog that plays a level-specific sound and star animation after a reading
 * score, records coins for that level, and closes itself when the animation ends. showReward is
 * the entry point. playReward plays the sound, shows the dialog without taking focus, adds a coin
 * record, and starts the Lottie file for the level. It also attaches an end listener that
 * dismisses the dialog and reports the coin count. getStarLevel maps a score to a level that
 * callers can pass in.
 */
package ai.zile.app.course.view;

import ai.zile.app.base.animation.LottieAnimationManager;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.utils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.course.R;
import ai.zile.app.course.utils.SoundManager;
import ai.zile.app.incentive.IncentiveFacade;
import ai.zile.app.incentive.coin.bean.CoinRecordBean;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public class StarRewardDialog extends Dialog {
    private static final String TAG = "c";

    /**
     * Must be an Activity: initView casts it, makes it the owner activity and passes it to
     * ImmersionBar.
     */
    private Context context;
    private TextView countText;
    private ImageView coinImage;
    private LottieAnimationView starAnimation;
    private LottieAnimationManager lottieHelper;
    /**
     * Kept so the next showReward can remove the previous end listener from the same animation
     * view before adding a new one; without this, an earlier listener would fire again.
     */
    private Animator.AnimatorListener rewardEndListener;

    public interface OnRewardEndListener {
        void onAnimationEnd(Animator animator, int winCoin);
    }

    public StarRewardDialog(@NonNull Context context) {
        super(context, R.style.Dialog_FullScreen);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        Activity activity = (Activity) context;
        setOwnerActivity(activity);
        View view = LayoutInflater.from(context).inflate(R.layout.course_dialog_star, null);
        setContentView(view);
        lottieHelper = new LottieAnimationManager();
        starAnimation = view.findViewById(R.id.lottieViewStar);
        countText = view.findViewById(R.id.textViewCount);
        coinImage = view.findViewById(R.id.imageViewCoin);
        // Sets up ImmersionBar for this dialog within its owning activity.
        ImmersionBar.with(activity, this).init();
    }

    public void showReward(int level, String title, OnRewardEndListener listener) {
        playReward(level, title, listener);
    }

    private void playReward(int level, String title, OnRewardEndListener listener) {
        // Coin availability is read before anything is shown. It only decides whether the +level
        // text and coin icon appear; the coin record is added either way.
        boolean coinEnable = IncentiveFacade.getCoinManager().isCoinEnabled();
        playSound(level);
        show();
        // Each call adds a CoinRecordBean with the level, the title and the current time; if the
        // add fails, the coin manager is told through onWinCoinFailed with this context.
        final boolean addSuccess = IncentiveFacade.getCoinManager().addCoinRecord(new CoinRecordBean(level, title, System.currentTimeMillis()));
        if (!addSuccess) {
            IncentiveFacade.getCoinManager().onWinCoinFailed(context);
        }
        Logger.logDebugTagged(TAG, "winCoin status : " + addSuccess);
        // Example: level 2 loads animation/star/d_pingxing_langdu_2.json, with images from
        // animation/star/images.
        String animationFile = "d_pingxing_langdu_" + level + ".json";
        lottieHelper.register(context, animationFile, starAnimation,
                "animation/star/" + animationFile, "animation/star/images",
                0, null, false);
        lottieHelper.play(animationFile);
        if (coinEnable) {
            // Example: level 3 shows "+3" next to the coin icon.
            countText.setText("+" + level);
            coinImage.setVisibility(View.VISIBLE);
        } else {
            countText.setText("");
            // INVISIBLE keeps the icon's space, so the count text does not shift.
            coinImage.setVisibility(View.INVISIBLE);
        }

        if (rewardEndListener != null) {
            starAnimation.removeAnimatorListener(rewardEndListener);
        }
        rewardEndListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Dismisses the dialog, then reads the coin count after this call's record has
                // already been submitted, and passes it to the optional listener.
                StarRewardDialog.this.dismiss();
                int coin = IncentiveFacade.getCoinManager().getCoinCount();
                if (listener != null) listener.onAnimationEnd(animator, coin);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        };
        starAnimation.addAnimatorListener(rewardEndListener);
    }

    private void playSound(int level) {
        String assetFile = null;
        switch (level) {
            // Level 0, and any value outside 1 to 3, leaves assetFile null and triggers no
            // SoundManager effect; the null is still passed to playAssetFile.
            case 0:
                break;
            case 1:
                assetFile = "sound/alert/good_job.mp3";
                SoundManager.getInstance().playOne();
                break;
            case 2:
                assetFile = "sound/alert/excellent.mp3";
                SoundManager.getInstance().playTwo();
                break;
            case 3:
                assetFile = "sound/alert/perfect.mp3";
                SoundManager.getInstance().playThree();
                break;
        }
        // Takes a fresh id from TipManager for each reward sound.
        final long tipId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playAssetFile(tipId, assetFile, null);
    }

    @Override
    public void show() {
        // FLAG_NOT_FOCUSABLE is set before super.show, so the window is added without focus and
        // key input stays with the window behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
    }

    /**
     * Below 50 gives 0, 50 to 69 gives 2, and 70 and above gives 3; for example, 65 maps to 2 and
     * 85 maps to 3.
     */
    public static int getStarLevel(int score) {
        if (score < 50) {
            return 0;
        }
        if (score < 50) {
            return 1;
        }
        if (score < 70) {
            return 2;
        }
        return 3;
    }
}
