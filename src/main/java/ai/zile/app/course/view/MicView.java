/*
 * Microphone view that records the learner reading a reference text and gets a score from the
 * SingEvaluator instance. startRecording swaps the static mic image for a Lottie animation, sets
 * the reference text, starts recording and arms a timeout that stops recording after 6 or 10
 * seconds. Evaluator results and errors are posted to this view, passed to OnEvaluateListener and
 * followed by resetUi. Callers must call setEvalText before startRecording and attachListener
 * before evaluator events can reach this view. release cancels the evaluator and clears its
 * listener.
 */
package ai.zile.app.course.view;

import ai.zile.app.base.animation.LottieAnimationManager;
import ai.zile.app.base.utils.AspectUtils;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.WeakHandler;
import ai.zile.app.course.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.zallalor.androidlame.singsound.result.BaseResultBean;

public class MicView extends FrameLayout {
    private static final String TAG = MicView.class.getSimpleName();

    /**
     * The timeout is posted on this handler, so resetUi and release remove it from the same
     * handler.
     */
    private WeakHandler handler = new WeakHandler(getContext());

    private LottieAnimationView voiceAnimation;
    private ImageView userRecordImage;

    /**
     * Obtained from SingEvaluator.getInstance(); attachListener points that instance's callbacks
     * at this view.
     */
    private com.zallalor.androidlame.singsound.SingEvaluator evaluator;
    /**
     * Last overall score from onResult; it is logged and passed to the listener.
     */
    private int overallScore;
    private String evalText;
    private OnEvaluateListener evaluateListener;
    private LottieAnimationManager lottieHelper;
    String animationFile = "d_anniu_luyin_1.json";
    /**
     * Result and error handling are posted to this view's queue, so listener calls and UI changes
     * run on the main thread.
     */
    private com.zallalor.androidlame.audio.AbstractEvaluator.EvaluatorListener evaluatorListener = new com.zallalor.androidlame.audio.AbstractEvaluator.EvaluatorListener() {
        @Override
        public void onResult(final Object result) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The result is cast to BaseResultBean, and its overall value becomes the
                    // score passed with success=true.
                    overallScore = ((BaseResultBean) result).getOverall();
                    Logger.logDebugTagged(TAG, "onResult score=" + overallScore);
                    if (evaluateListener != null) {
                        evaluateListener.onEvaluateEnd(true, overallScore);
                    }
                    resetUi();
                }
            });
        }

        @Override
        public void onError(String errorText) {
            Logger.logWarnTagged(TAG, "onError:" + errorText);
            post(new Runnable() {
                @Override
                public void run() {
                    if (evaluateListener != null) {
                        // Failure reports a score of 0. The evaluation is cancelled only when a
                        // listener is set, while resetUi runs in every case.
                        evaluateListener.onEvaluateEnd(false, 0);
                        cancelEvaluation();
                    }
                    resetUi();
                }
            });
        }

        @Override
        public void onRecordStop() {
            Logger.logWarnTagged(TAG, "onRecordStop");
            post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onTextSet(String text) {
            Logger.logDebugTagged(TAG, "OnEvaluatorListener onPrintLog=" + text);
        }
    };

    /**
     * Runs when the recording delay elapses: it hides the animation and stops recording, and its
     * own removeCallbacks also drops any duplicate posting still queued.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            hideRecording();
            stopRecording();
            handler.removeCallbacks(MicView.this.timeoutRunnable);
        }
    };

    public MicView(Context context) {
        super(context);
        initView();
    }

    public MicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), getLayoutResId(), this);
        voiceAnimation = findViewById(R.id.lottieViewVoice);
        userRecordImage = findViewById(R.id.imageViewUserRecord);
        // Scales the animation by the ratio from AspectUtils.getAspectRatio().
        voiceAnimation.setScale(AspectUtils.getAspectRatio());
        //init evaluator
        evaluator = com.zallalor.androidlame.singsound.SingEvaluator.getInstance();

        lottieHelper = new LottieAnimationManager();
        // Registers the record animation under its file name, the key that showRecording and
        // hideRecording later pass to play and stop.
        lottieHelper.register(getContext(), animationFile, voiceAnimation,
                "animation/record/" + animationFile, "animation/record/images",
                -1, null, false);
    }

    protected int getLayoutResId() {
        return R.layout.course_layout_mic_view;
    }

    /**
     * Must be called before recording for results to reach this view; release later sets the
     * evaluator's listener to null.
     */
    public void attachListener() {
        evaluator.setEvaluatorListener(evaluatorListener);
    }

    /**
     * Returns to the idle mic image and removes the pending timeout, so a finished evaluation does
     * not trigger a later stop.
     */
    public void resetUi() {
        hideRecording();
        handler.removeCallbacks(timeoutRunnable);
    }

    public void release() {
        resetUi();
        if (evaluator != null) {
            // Cancels any running evaluation before the listener is detached.
            evaluator.cancel();
            evaluator.setEvaluatorListener(null);
        }
        handler.removeCallbacks(timeoutRunnable);
    }

    public void setEvalText(String evalText) {
        Logger.logDebugTagged(TAG, "setEvalText:" + evalText);
        this.evalText = evalText;
    }

    public void setEvaluateListener(OnEvaluateListener evaluateListener) {
        this.evaluateListener = evaluateListener;
    }

    /**
     * Returns null only when there is no evaluator; otherwise it returns whatever wav path the
     * evaluator reports.
     */
    public String getRecordFilePath() {
        if (evaluator != null) {
            return evaluator.getWavFilePath();
        }
        return null;
    }

    private void showRecording() {
        if (voiceAnimation.getVisibility() != View.VISIBLE) {
            voiceAnimation.setVisibility(View.VISIBLE);
        }
        userRecordImage.setVisibility(View.GONE);
        lottieHelper.play(animationFile);
    }

    private void hideRecording() {
        lottieHelper.stop(animationFile);
        if (voiceAnimation.getVisibility() != View.GONE) {
            voiceAnimation.setVisibility(View.GONE);
        }
        userRecordImage.setVisibility(View.VISIBLE);
    }

    public void startRecording() {
        // A recording already in progress is cancelled before the new one starts.
        if (evaluator.isRecording()) {
            evaluator.cancel();
        }
        showRecording();
        startEvaluation();
        // sentences get a longer timeout than single words
        if (evalText.contains(" ")) {
            // Example: "good morning" contains a space and gets 10000 ms; "apple" gets 6000 ms.
            handler.postDelayed(timeoutRunnable, 10000L);
        } else {
            handler.postDelayed(timeoutRunnable, 6000L);
        }
    }

    private void startEvaluation() {
        // The reference text is set before recording begins, so the evaluator scores against the
        // current item.
        evaluator.setRefText(evalText);
        evaluator.startRecording();
    }

    public void stopRecording() {
        evaluator.stopRecording();
    }

    /**
     * Stops recording, then calls cancelQuietly rather than the cancel used by release and
     * startRecording.
     */
    public void cancelEvaluation() {
        stopRecording();
        evaluator.cancelQuietly();
    }

    /**
     * success=false comes with a score of 0; success=true carries the evaluator's overall score.
     */
    public interface OnEvaluateListener {
        void onEvaluateEnd(boolean success, int score);
    }
}
