/*
 * Runs a card-matching game in a RecyclerView. Each bound card is animated with slideOut and then
 * flipped face down after two seconds. A card takes clicks only after it has turned face down. A
 * click reveals the card, locks the other face-down cards while two are up, and plays the card's
 * audio. When the second card's audio finishes, checkPair compares the two texts and starts a
 * bounce or a shake. FlipAnimator calls back into this adapter to chain these steps, and the
 * adapter reports each result and the end of a round to a FlipCardListener. setCards must run
 * before binding or clicks, because it creates the shared state lists.
 */
package ai.zile.app.course.lesson.sections.game.flip.adapter;

import ai.zile.app.base.i.TipCallback;
import ai.zile.app.base.i.TipManager;
import ai.zile.app.base.utils.FileUtils2;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.course.R;
import ai.zile.app.course.bean.FlipCardBean;
import ai.zile.app.course.lesson.levels.LessonLevelCache;
import ai.zile.app.course.lesson.sections.game.flip.animation.FlipAnimator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FlipCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FlipAnimator.FlipAnimatorListener, View.OnClickListener {

    private static final String logTag = FlipCardAdapter.class.getSimpleName();

    private List<FlipCardBean.SectionsBean.CardsBean> cards;
    private Context context;
    private int courseId, lessonId;
    /**
     * Positions turned up in the current attempt, in click order; cleared once checkPair judges a
     * pair.
     */
    private List<Integer> flippedPositions = null; // 已翻转过的item的位置
    /**
     * Views kept in the same click order as flippedPositions, so index 0 and 1 line up with the
     * two compared cards.
     */
    private List<View> flippedViews = null;// 已翻转过的view
    /**
     * One entry per matched pair; only its size is read, compared against cards.size() / 2 to
     * detect the end of the round.
     */
    private List<Integer> matchedPairs = null; // 已配对(匹配)view
    /**
     * Keyed by item view: true while a card is face up or matched, false while face down;
     * lockUnflippedViews counts the true values.
     */
    private HashMap<View, Boolean> viewStates = null;// 每一个View的状态

    private FlipCardListener listener;
    /**
     * Counts mismatched pairs in the current round; it is reported through onRoundEnd and then
     * reset to zero.
     */
    private int mismatchCount = 0; // 方片错误次数
    private FlipAnimator animator = new FlipAnimator();

    public void setListener(FlipCardListener listener) {
        this.listener = listener;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }




    /**
     * Replaces the card list and starts fresh tracking state, so no flips or matches carry over
     * from an earlier list.
     */
    public void setCards(List<FlipCardBean.SectionsBean.CardsBean> cards) {
        flippedPositions = new ArrayList<>();
        flippedViews = new ArrayList<>();
        viewStates = new HashMap<>();
        matchedPairs = new ArrayList<>();
        this.cards = cards;
        notifyDataSetChanged();
    }

    public FlipCardAdapter(Context context) {
        animator.setListener(this);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.course_view_word_card, null);
        return new FlipCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Holders are not recycled, so an item view is not rebound to another position while its
        // position tag and viewStates entry are in use.
        viewHolder.setIsRecyclable(false);
        if (viewHolder instanceof FlipCardViewHolder) {
            // A newly bound card counts as not flipped, and it takes no clicks until onFlipBack
            // attaches this adapter as its click listener.
            viewStates.put(viewHolder.itemView, false);
            viewHolder.itemView.setTag(position);
            FlipCardBean.SectionsBean.CardsBean itemData = cards.get(position);
            FlipCardViewHolder holder = (FlipCardViewHolder) viewHolder;
            holder.title.setText(itemData.getText());
            // Corner radius of 30 px and a fixed 300 x 300 decode size.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30)).override(300, 300);
            Glide.with(context)
                    .load(LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, itemData.getImage()))
                    .apply(requestOptions)
                    .into(holder.cover);

            // The screen width in pixels is passed as the slide distance.
            animator.slideOut(viewHolder.itemView, context.getResources().getDisplayMetrics().widthPixels);

            // 两秒后把卡片翻到背面
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            // observeOn delivers the timer tick on the main thread, so the flip
                            // animation starts on the UI thread.
                            animator.flipCard(viewHolder.itemView);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        // The position tag was set in onBindViewHolder.
        int position = (int) view.getTag();

        // The card is marked flipped and made unclickable at once, so a second tap on it cannot be
        // counted twice.
        setViewState(view, true, false);

        recordFlip(view, position);

        // Face-down cards are locked only when the face-up count is even. With one pair already
        // matched, the first new card makes three (no lock) and the second makes four, so the rest
        // stop taking clicks until the pair is judged.
        lockUnflippedViews(false);

        // The reveal ends in onFlipDone, which plays this card's audio before the pair is checked.
        animator.flipReveal(view, position, true);

    }

    public class FlipCardViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private AppCompatImageView cover;

        public FlipCardViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_text);
            cover = itemView.findViewById(R.id.iv_card);
        }
    }

    /**
     * Updates the tracked state and the clickability together.
     */
    private void setViewState(View v, boolean flipped, boolean clickable) {
        viewStates.put(v, flipped);
        v.setClickable(clickable);
    }

    private void recordFlip(View v, int position) {
        if (!flippedPositions.contains(position))
            flippedPositions.add(position);

        if (!flippedViews.contains(v)) {
            flippedViews.add(v);
        }
    }

    /**
     * Counts every face-up entry, matched cards included. Only if that count is positive and even
     * does it set each face-down card's clickability to the given value. With an odd count nothing
     * changes, so a single face-up card leaves the others clickable.
     */
    private void lockUnflippedViews(boolean clickable) {
        int flipped = 0;
        for (Map.Entry<View, Boolean> entry : viewStates.entrySet()) {
            View viewKey = entry.getKey();
            Boolean isFlipped = entry.getValue();
            if (isFlipped) {
                flipped++;
            }
            Logger.logDebugTagged(logTag + "mViewBooleanHashMap", "mViewBooleanHashMap=" + isFlipped);

        }

        for (Map.Entry<View, Boolean> entry : viewStates.entrySet()) {
            View viewKey = entry.getKey();
            Boolean isFlipped = entry.getValue();

            if (flipped > 0 && flipped % 2 == 0 && isFlipped == false) {
                setViewState(viewKey, false, clickable);
            }
        }
    }

    /**
     * Judges only when exactly two cards are up and this call comes from the second one. When the
     * first card's audio ends, for example with flippedPositions [3, 7] and position 3, the call
     * falls to the default branch and does nothing.
     */
    private void checkPair(View v, int position) {
        int num = 0;
        if (flippedPositions.size() == 2 && flippedPositions.get(1) == position) {
            FlipCardBean.SectionsBean.CardsBean card1 = getCard(flippedPositions.get(0));
            FlipCardBean.SectionsBean.CardsBean card2 = getCard(flippedPositions.get(1));
            // Two cards form a pair when their texts are equal.
            if (card1.getText().equals(card2.getText())) {
                matchedPairs.add(1);
                num = 0;
            } else {
                ++mismatchCount;
                num = 1;
            }
        } else {
            num = -1;
        }
        switch (num) {
            case 0://匹配，淡出
                // Matched cards stay marked flipped and unclickable for the rest of the round; the
                // flag passed to bounce is true only for the last view.
                for (int i = 0; i < flippedViews.size(); i++) {
                    setViewState(flippedViews.get(i), true, false);
                    flippedViews.get(i).setClickable(false);

                    boolean isLast = i == (flippedViews.size() - 1);

                    animator.bounce(flippedViews.get(i), isLast);
                }
                // Cleared so the next two clicks form a new attempt.
                flippedPositions.clear();
                flippedViews.clear();
                break;
            case 1: //不匹配，翻回去
                // Shaken cards stay marked flipped here; onShakeEnd later calls flipCard on each
                // of them.
                for (int i = 0; i < flippedViews.size(); i++) {
                    boolean isLast = i == (flippedViews.size() - 1);

                    animator.shake(flippedViews.get(i), isLast);
                }
                flippedPositions.clear();
                flippedViews.clear();
                break;
            default:
                break;
        }
    }

    /**
     * checkPair is reached when the audio ends, is interrupted, fails or is missing, so a pair is
     * judged after the second card's audio.
     */
    private void playCardAudio(View v, String audio, int position) {
        // A missing audio file skips playback but still judges the pair, so play does not stall.
        String path = LessonLevelCache.getInstance().resolveResPath(courseId, lessonId, audio);

        if (!FileUtils2.isFileExists(path)) {
            Logger.logDebugTagged(logTag, "音频资源不存在");
            checkPair(v, position);
            return;
        }
        // The tip id ties callbacks to this playback; interrupt and failure act only when the id
        // matches, and they unregister the callback before judging.
        long tipId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playExtralStorageFile(tipId, path, new TipCallback() {
            @Override
            public void onPlayStart(long id) {
                Logger.logDebugTagged(logTag, "onTipBegin" + id);
            }

            @Override
            public void onPause(long id) {
                Logger.logDebugTagged(logTag, "onTipPause" + id);
            }

            @Override
            public void onResume(long id) {
                Logger.logDebugTagged(logTag, "onTipResume" + id);
            }

            @Override
            public void onPlayEnd(long id) {
                Logger.logDebugTagged(logTag, "onTipEnd" + id);
                checkPair(v, position);
            }

            @Override
            public void onInterrupt(long id) {
                Logger.logDebugTagged(logTag, "onTipInterrupted" + id);
                if (tipId == id) {
                    TipManager.getInstance().unRegisterTipCallback(id);
                    checkPair(v, position);
                }

            }

            @Override
            public void onPlayFailure(long id, String message) {
                Logger.logDebugTagged(logTag, "onTipFailure" + id);
                if (tipId == id) {
                    TipManager.getInstance().unRegisterTipCallback(id);
                    checkPair(v, position);
                }
            }
        });

    }

    public FlipCardBean.SectionsBean.CardsBean getCard(int position) {
        return cards.get(position);
    }

    public interface FlipCardListener {
        void onRoundEnd(int mismatchCount);

        void onCorrect();

        void onWrong();
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Called after a card turns face down: it becomes clickable, with this adapter handling its
     * clicks.
     */
    @Override
    public void onFlipBack(View v) {
        v.setOnClickListener(this);
        setViewState(v, false, true);
    }

    @Override
    public void onFlipDone(View view, int positon) {
        Logger.logDebugTagged(logTag,"动画结束");
        playCardAudio(view, getCard(positon).getAudio(), positon);
    }

    /**
     * Shows the card's title and passes the bounce flag on to slideIn.
     */
    @Override
    public void onBounceEnd(View view, boolean isBack) {
        TextView title = view.findViewById(R.id.tv_text);
        animator.slideIn(title, isBack);
        title.setVisibility(View.VISIBLE);
    }

    /**
     * Only a call with isEnd true re-enables the face-down cards and reports a correct pair.
     */
    @Override
    public void onSlideEnd(View v, boolean isEnd) {
        if (isEnd) {
            lockUnflippedViews(true);

            notifyCorrect();//通知正确

        }
    }

    /**
     * Reports a mismatch only on the flagged call, as onSlideEnd does for a match, but every
     * shaken card is flipped face down again whether flagged or not.
     */
    @Override
    public void onShakeEnd(View v, boolean isEnd) {
        if (isEnd) {
            lockUnflippedViews(true);

            notifyWrong();//通知错误
        }

        animator.flipCard(v);


    }

    private void notifyCorrect() {
        listener.onCorrect();
        playResultSound(1);
    }

    private void notifyWrong() {
        listener.onWrong();
        playResultSound(-1);
    }

    /**
     * Plays the result sound from assets; its end, interruption or failure each goes to
     * checkGameOver along with this playback's id.
     */
    private void playResultSound(int type) {
        String path = "";
        if (type == -1) {
            path = "sound/alert/error.mp3";
        } else if (type == 1) {
            path = "sound/alert/right.wav";
        }
        long tipId = TipManager.getInstance().nextTipId();
        TipManager.getInstance().playAssetFile(tipId, path, new TipCallback() {

            @Override
            public void onPlayEnd(long id) {
                checkGameOver(id, tipId);
            }

            @Override
            public void onInterrupt(long id) {
                if (tipId == id) {
                    TipManager.getInstance().unRegisterTipCallback(id);
                }
                checkGameOver(id, tipId);
            }

            @Override
            public void onPlayFailure(long id, String message) {
                if (tipId == id) {
                    TipManager.getInstance().unRegisterTipCallback(id);
                }
                checkGameOver(id, tipId);
            }

            @Override
            public void onPlayStart(long id) {
            }

            @Override
            public void onPause(long id) {

            }

            @Override
            public void onResume(long id) {

            }
        });

    }


    /**
     * Ends the round only for callbacks from the matching result sound, and only when the matched
     * count reaches half the cards; for example, 8 cards need 4 matched pairs.
     */
    private void checkGameOver(long currentToken, long playTaskToken) {
        if (playTaskToken == currentToken) {
            if (matchedPairs.size() == cards.size() / 2 && listener != null) {
                // The count is copied before the reset, so the listener receives this round's
                // total while the adapter is already cleared for the next round.
                int roundMismatchCount = mismatchCount;
                matchedPairs.clear();
                mismatchCount = 0;
                listener.onRoundEnd(roundMismatchCount);
            }
        }


    }

}
