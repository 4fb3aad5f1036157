/*
 * Shows the closing screen of a show-time section. It reads a cover URL and a title from its
 * arguments and loads the cover with Glide, using the default story cover as both placeholder and
 * error image. It then has the view model play a bundled end sound. When that sound ends, is
 * interrupted or fails, a 1500 ms timer starts, and when it fires the ReadingCallback handed to
 * newInstance is told the section is finished. The callback lives in a plain field, not in the
 * arguments bundle.
 */
package ai.zile.app.course.lesson.sections.showtime.fragment.finish;

import io.reactivex.Flowable;

import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.base.ui.BaseFragment;
import ai.zile.app.course.R;
import ai.zile.app.course.databinding.CourseFragmentShowTimeFinishBinding;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingPlaybackControl;
import ai.zile.app.course.lesson.sections.reading.callback.ReadingCallback;
import com.uber.autodispose.AutoDispose;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.TimeUnit;

@Route(path = "/course/showtime/fragment/finish")
public class ShowTimeFinishFragment extends BaseFragment<ShowTimeFinishViewModel,
											             CourseFragmentShowTimeFinishBinding> {

    /**
     * The "cover" and "title" keys written here are the ones initView reads back. The callback
     * cannot go into a Bundle, so it is set directly on the new instance.
     */
    public static ShowTimeFinishFragment newInstance(String imgUrl, String title, ReadingCallback getReadingSection) {
        Bundle bundle = new Bundle();
        bundle.putString("cover", imgUrl);
        bundle.putString("title",title);
        ShowTimeFinishFragment fragment = new ShowTimeFinishFragment();
        fragment.setReadingSection(getReadingSection);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_show_time_finish;
    }

    private ReadingCallback readingSection = null;

    public void setReadingSection(ReadingCallback readingSection) {
        this.readingSection = readingSection;
    }

    @Override
    protected void initView() {
        binding.setViewModel(viewModel);

        Bundle bundle = getArguments();

        // Without arguments nothing is loaded, no sound plays and showContentView is never
        // reached.
        if (bundle != null) {

            // 设置封面图片
            String imgUrl = bundle.getString("cover");
            // A missing cover is passed to Glide as an empty string instead of null.
            if(imgUrl == null)
            {
                imgUrl="";
            }
            Glide.with(this).load(imgUrl).apply(new RequestOptions()
                    .placeholder(R.drawable.course_image_story_cover_default)
                    .error(R.drawable.course_image_story_cover_default))
                    .into(binding.imageViewPic);

            String title=bundle.getString("title");
            if(title ==null)
            {
                title ="";
            }
            binding.tvTitleStory.setText(title);
            // All three outcomes go to the same delay, so the section finishes whether the sound
            // ended, was interrupted or failed. Nothing is reported if playSound returns early.
            viewModel.playSound("sound/effect/showTime_end.mp3", new ReadingPlaybackControl() {
                @Override
                public void onStartPlay() {
                    initViewModel();
                }

                @Override
                public void onPausePlay() {
                    initViewModel();
                }

                @Override
                public void onStopPlay() {
                    initViewModel();
                }
            });

            showContentView();
        }

    }

    /**
     * Each call starts its own independent timer, so two outcome callbacks for one sound would
     * each lead to a separate onFinish.
     */
    private void initViewModel() {

        Long time = (long) 1500;
        // The timer waits on the io scheduler and delivers on the UI scheduler. AutoDispose binds
        // the subscription to the second scope provider, and the emitted tick value is ignored.
        Flowable.timer(time, TimeUnit.MILLISECONDS)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi())
                .as(AutoDispose.autoDisposable(getScopeProvider2()))
                .subscribe(l -> onDelayFinished(l));
    }

    /**
     * readingSection is set through newInstance or setReadingSection; if it was not restored after
     * recreation, nothing is called when the delay fires.
     */
    private void onDelayFinished(Long aLong) throws Exception {
        if (readingSection != null) {
            readingSection.onFinish();
        }
    }

}
