/*
 * Runs a two-option quiz in which the player listens and then picks a picture, working through a
 * list of sections one question at a time. For each question it disables both buttons and plays
 * the question audio, then enables the buttons when playback ends. A tap compares the button's
 * tag, which holds the option text, with the question text. A wrong tap raises wrongCount, shakes
 * the button and plays an error sound. A right tap reports to the host, pulses the button,
 * disables the buttons, then plays a "right" sound and a praise sound chosen by wrongCount before
 * moving to the next section. pause() stops the current sound; resume() replays the current
 * question after one second. After the last section, finishGames reports game over and drops the
 * callback.
 */
package ai.zile.app.course.lesson.sections.game.choose.view;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.SoundPlayer;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.ListenChooseBean;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.game.choose.animation.PulseAnimator;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ListenChooseView extends FrameLayout {

    /**
     * Holds the two option buttons in layout order; bindOptions maps option i to button i.
     */
    private List<View> buttons;
    private List<ListenChooseBean.SectionsBean> sections;
    protected ListenChooseBean.SectionsBean currentSection;
    private ListenChooseCallback callback;
    /**
     * Index of the question being played; it is not reset by setSections, only by finishGames.
     */
    private int currentIndex;
    /**
     * Wrong taps on the current question; startGame sets it back to 0.
     */
    private int wrongCount;

    private static final String TAG = ListenChooseView.class.getSimpleName();
    /**
     * Set once every section is done; resume() then does nothing.
     */
    private boolean finished;
    /**
     * While set, startGame returns without playing, so a question change made during a pause waits
     * for resume().
     */
    private boolean paused;
    /**
     * Id of the last tip that started playing, used by pause() to stop whatever is sounding.
     */
    private long playingSoundId;
    private int courseId;
    private int lessonId;
    /**
     * Pending one-second delayed restart from resume(), disposed on pause and on detach.
     */
    private Disposable resumeDisposable;

    public ListenChooseView(Context context) {
        super(context);
        // Every constructor inflates the layout and wires the buttons, so the buttons exist before
        // any setter is called.
        inflateLayout();
    }

    public ListenChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public ListenChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.course_listen_choose, this);
        findButtons();
    }

    private void findButtons() {
        buttons = new ArrayList<>();
        View btn1 = findViewById(R.id.btn1);
        // Both buttons share one listener, which tells them apart only by the tag that bindOptions
        // sets.
        btn1.setOnClickListener(optionClickListener);
        buttons.add(btn1);

        View btn2 = findViewById(R.id.btn2);
        btn2.setOnClickListener(optionClickListener);
        buttons.add(btn2);
    }


    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setSections(List<ListenChooseBean.SectionsBean> list) {
        sections = list;
        Logger.logDebugTagged(TAG, "show listen item list=" + (list == null ? "null" : list));
        // Starts the first question at once, so the course id, lesson id and callback must already
        // be set.
        resetState();
        startGame();
    }

    private void resetState() {
        if (sections != null && sections.size() > 0) {
            // Selects the first section when the list is not empty; an empty list leaves the
            // current section as it was, and startGame then ends the game.
            currentSection = sections.get(0);
        }
        finished = false;
        paused = false;
    }

    /**
     * Clears the callback of this view.
     */
    public void release() {
        setOnListenChooseCallback(null);
    }

    private void startGame() {
        Logger.logDebugTagged(TAG, "start game:" + currentIndex);
        // wrongCount is cleared before the paused check, so a question restarted after resume
        // counts wrong taps from zero.
        wrongCount = 0;
        if (paused) {
            return;
        }
        // Example: with 3 sections, reaching index 3 ends the game; a null list ends it at once
        // and logs 0 games.
        if (sections == null || currentIndex >= sections.size()) {
            Logger.logDebugTagged(TAG, "all games over, total games:" + (sections == null ? 0 : sections.size()));
            finishGames();
            return;
        }

        if (callback != null) {
            // The host hears of the new index before the question is bound and played.
            callback.onSectionChanged(currentIndex);
        }

        currentSection = sections.get(currentIndex);
        bindOptions();
        // The buttons stay disabled until the question audio ends, so the player cannot answer
        // before hearing it; an interrupted playback also counts as ended.
        setButtonsEnabled(buttons, false);

        if (callback != null) {
            callback.startBackgroundAnimation();
        }
        playSound(getQuestion(), new SoundPlayer.SoundCallback() {
            @Override
            public void onComplete() {
                setButtonsEnabled(buttons, true);
                if (callback != null) {
                    callback.stopBackgroundAnimation();
                }
            }

            @Override
            public void onError2() {
                if (callback != null) {
                    callback.onAudioError();
                    callback.stopBackgroundAnimation();
                }
            }
        });
    }

    protected void bindOptions() {
        List<ListenChooseBean.SectionsBean.OptionsBean> options = currentSection.getOptions();
        for (int i = 0; i < options.size(); i++) {
            ListenChooseBean.SectionsBean.OptionsBean optionsBean = options.get(i);
            View btn = buttons.get(i);
            // The tag carries the option text that the click listener compares with the question
            // text.
            btn.setTag(optionsBean.getText());
            LessonLevelCache lessonLevelCache = LessonLevelCache.getInstance();
            // Image paths are resolved through LessonLevelCache with the course and lesson ids,
            // which is why those ids must be set before setSections.
            String imagePath = lessonLevelCache.resolveResPath(courseId, lessonId, optionsBean.getImage());
            Logger.logDebugTagged(TAG, "imagePath=" + imagePath);
            final ImageView img = btn.findViewById(R.id.img);
            loadImage(imagePath, img);
        }
    }

    private void shakeView(View view) {
        // Moves the view 50 px left and back: the first pass plus 3 reverse repeats make four 60
        // ms passes, 240 ms in all, ending where it started.
        TranslateAnimation animation = new TranslateAnimation(0, -50, 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(60);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);

    }


    private void pulseView(View view) {
        // A single 400 ms pulse with no repeat.
        Animator animator = PulseAnimator.createPulseAnimator(view, 400, false);
        animator.start();
    }

    private void finishGames() {
        finished = true;
        // Returning to index 0 lets a later setSections start from the first question.
        currentIndex = 0;
        if (callback != null) {
            callback.onGameOver();
        }
        // Clearing the callback means no host calls arrive after game over.
        release();
    }

    private void setButtonsEnabled(List<View> buttons, boolean enabled) {
        if (buttons == null || buttons.size() == 0) {
            return;
        }
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setEnabled(enabled);
        }
    }

    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // Views without a string tag are ignored; only buttons bound by bindOptions carry one.
            if (tag != null && tag instanceof String) {
                if (TextUtils.equals((String) tag, currentSection.getQuestion().getText())) {
                    onCorrectAnswer(v);
                } else {
                    onWrongAnswer(v);
                }
            }
        }
    };

    private void onCorrectAnswer(View view) {
        FrameLayout frameStatus = null;
        try {
            frameStatus = view.findViewById(R.id.frameStatus);
            frameStatus.setBackgroundResource(R.drawable.course_bg_listen_choose_right);
            ImageView imgStatus = view.findViewById(R.id.imgStatus);
            imgStatus.setImageResource(R.drawable.course_icon_correct);
            frameStatus.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            // The host receives the wrong taps made before this correct one, which sets its star
            // count.
            callback.onAnswerSelected(currentIndex, wrongCount);
        }
        pulseView(view);
        // Disabling both buttons blocks more taps while the feedback sounds play.
        setButtonsEnabled(buttons, false);

        final FrameLayout status = frameStatus;
        final long tipId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playAssetFile(tipId, "sound/alert/right.wav", new TipCallback() {
            @Override
            public void onPlayStart(long id) {
                playingSoundId = id;
            }

            @Override
            public void onPlayEnd(long id) {
                // When not paused the praise sound follows. When paused, the praise is skipped and
                // the index advances, and startGame then returns early because paused is set, so
                // resume() later plays the next question.
                if (!paused) {
                    playPraise(id, status, tipId);
                } else if (tipId == id) {
                    TipManager.getInstance().unRegisterTipCallback(id);
                    status.setVisibility(GONE);
                    currentIndex++;
                    startGame();
                }
            }

            @Override
            public void onInterrupt(long id) {
                if (!paused) {
                    playPraise(id, status, tipId);
                } else if (tipId == id) {
                    TipManager.getInstance().unRegisterTipCallback(id);
                    status.setVisibility(GONE);
                    currentIndex++;
                    startGame();
                }
            }

            @Override
            public void onPlayFailure(long id, String error) {
                if (!paused) {
                    playPraise(id, status, tipId);
                } else if (tipId == id) {
                    TipManager.getInstance().unRegisterTipCallback(id);
                    status.setVisibility(GONE);
                    currentIndex++;
                    startGame();
                }
            }

            @Override
            public void onPause(long id) {
            }

            @Override
            public void onResume(long id) {
            }
        });
    }

    private void playPraise(long id, FrameLayout status, long tipId) {
        // The overlay is hidden on every call, while the rest runs only when the finished tip is
        // the one this answer started.
        status.setVisibility(GONE);
        if (tipId == id) {
            TipManager.getInstance().unRegisterTipCallback(id);
            final long praiseId = TipManager.getInstance().nextTipId();
            String praiseTip = "sound/alert/perfect.mp3";
            // Praise follows the same thresholds as the host's stars: 0 wrong taps gives perfect,
            // 1 gives excellent, 2 or more give good_job.
            if (0 == wrongCount) {
                praiseTip = "sound/alert/perfect.mp3";
            } else if (1 == wrongCount) {
                praiseTip = "sound/alert/excellent.mp3";
            } else {
                praiseTip = "sound/alert/good_job.mp3";
            }
            TipManager.getInstance().playAssetFile(praiseId, praiseTip, new TipCallback() {
                @Override
                public void onPlayStart(long id) {
                    playingSoundId = id;
                }

                @Override
                public void onPlayEnd(long id) {
                    // End, interruption and failure of the praise all move on to the next
                    // question, so a failed sound does not stall the game.
                    if (praiseId == id) {
                        TipManager.getInstance().unRegisterTipCallback(id);
                        currentIndex++;
                        startGame();
                    }
                }

                @Override
                public void onInterrupt(long id) {
                    if (praiseId == id) {
                        TipManager.getInstance().unRegisterTipCallback(id);
                        currentIndex++;
                        startGame();
                    }
                }

                @Override
                public void onPlayFailure(long id, String error) {
                    if (praiseId == id) {
                        TipManager.getInstance().unRegisterTipCallback(id);
                        currentIndex++;
                        startGame();
                    }
                }

                @Override
                public void onPause(long id) {
                }

                @Override
                public void onResume(long id) {
                }
            });
        }
    }


    private void onWrongAnswer(View view) {
        FrameLayout frameStatus = null;
        try {
            frameStatus = view.findViewById(R.id.frameStatus);
            frameStatus.setBackgroundResource(R.drawable.course_bg_listen_choose_error);
            ImageView imgStatus = view.findViewById(R.id.imgStatus);
            imgStatus.setImageResource(R.drawable.course_icon_incorrect);
            frameStatus.setVisibility(VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The count rises before the host is told, so the host always holds the running total for
        // replay reports and early exit.
        wrongCount++;
        if (callback != null) {
            callback.onAnswerPreview(wrongCount);
        }
        // The buttons stay enabled after a wrong tap so the player can try again on the same
        // question.
        shakeView(view);
        final FrameLayout status = frameStatus;
        final long tipId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playAssetFile(tipId, "sound/alert/error.mp3", new TipCallback() {
            @Override
            public void onPlayStart(long id) {

            }

            @Override
            public void onPlayEnd(long id) {
                // The error sound only hides the red overlay; the question stays as it is.
                status.setVisibility(GONE);
            }

            @Override
            public void onInterrupt(long id) {
                status.setVisibility(GONE);
            }

            @Override
            public void onPlayFailure(long id, String error) {
                status.setVisibility(GONE);
            }

            @Override
            public void onPause(long id) {
            }

            @Override
            public void onResume(long id) {
            }
        });
    }

    public void setOnListenChooseCallback(ListenChooseCallback callback) {
        this.callback = callback;
    }

    public void pause() {
        Logger.logDebugTagged(TAG, "onPause");
        paused = true;
        if (resumeDisposable != null) {
            // Disposing the pending restart keeps a quick resume then pause from starting a
            // question while paused.
            resumeDisposable.dispose();
        }
        TipManager.getInstance().stopPlayTip(playingSoundId);
    }

    public void resume() {
        Logger.logDebugTagged(TAG, "onResume");
        // Does nothing after the first attach, when paused is still false, or once the game is
        // over.
        if (!paused || finished) {
            return;
        }

        paused = false;
        // Waits one second, then restarts the current question from its audio; the result is
        // observed on the UI scheduler so startGame touches views on the main thread.
        resumeDisposable = Flowable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .subscribe(new Consumer() {
                    public void onDelayFinished(Long tick) throws Exception {
                        startGame();
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onDelayFinished((Long) o);
                    }
                });


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling the timer keeps startGame from running on a view that has left the window.
        if (resumeDisposable != null) {
            resumeDisposable.dispose();
        }
    }

    protected void playSound(String path, final SoundPlayer.SoundCallback callback) {
        final long tipId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playAudioUrl(tipId, path, new TipCallback() {
            @Override
            public void onPlayStart(long id) {
                playingSoundId = id;
            }

            @Override
            public void onPlayEnd(long id) {
                // Each event is matched against this playback's own tip id, so events for other
                // tips do not end this one.
                if (tipId == id) {
                    TipManager.getInstance().unRegisterTipCallback(id);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            }

            @Override
            public void onInterrupt(long id) {
                // An interrupted question counts as complete, so the buttons get enabled even when
                // the audio was cut short.
                if (tipId == id) {
                    TipManager.getInstance().unRegisterTipCallback(id);
                    Logger.logDebugTagged(TAG, "playSound onTipInterrupted");
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
            }

            @Override
            public void onPlayFailure(long id, String error) {
                if (tipId == id) {
                    TipManager.getInstance().unRegisterTipCallback(id);
                    if (callback != null) {
                        callback.onError2();
                    }
                }
            }

            @Override
            public void onPause(long id) {
            }

            @Override
            public void onResume(long id) {
            }
        });
    }

    protected void loadImage(String path, ImageView image) {


        Glide.with(this)
                .load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(((int) getResources().getDimension(R.dimen.dp_15)))))// 圆角
                .into(image);
    }

    private String getQuestion() {
        LessonLevelCache lessonLevelCache = LessonLevelCache.getInstance();
        // Resolves the current section's question audio to a playable path with the course and
        // lesson ids.
        return lessonLevelCache.resolveResPath(courseId, lessonId, currentSection.getQuestion().getAudio());
    }

    public void replayQuestion() {
        if (callback != null) {
            callback.startBackgroundAnimation();
        }
        playSound(getQuestion(), new SoundPlayer.SoundCallback() {
            @Override
            public void onComplete() {
                // Unlike startGame, the buttons are not disabled first, and they are enabled on
                // error as well as on completion.
                setButtonsEnabled(buttons, true);
                if (callback != null) {
                    callback.stopBackgroundAnimation();
                }
            }

            @Override
            public void onError2() {
                setButtonsEnabled(buttons, true);
                if (callback != null) {
                    callback.stopBackgroundAnimation();
                }
            }
        });
    }

    /**
     * Events the view sends its host. onSectionChanged comes before each question. onAnswerPreview
     * follows each wrong tap with the running count. onAnswerSelected follows a correct tap with
     * the wrong taps before it. onGameOver comes after the last section. The background animation
     * is started before question audio and stopped when it ends.
     */
    public interface ListenChooseCallback {

        void onSectionChanged(int index);

        void onAnswerSelected(int index, int wrongCount);

        void onAnswerPreview(int wrongCount);

        void onGameOver();

        void onAudioError();

        void startBackgroundAnimation();

        void stopBackgroundAnimation();
    }
}
