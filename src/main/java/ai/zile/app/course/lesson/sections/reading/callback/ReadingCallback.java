/*
 * Events a reading flow reports: page changes, the end of the book-opening animation, the scored
 * result, and finishing.
 */
package ai.zile.app.course.lesson.sections.reading.callback;

import java.util.ArrayList;

public interface ReadingCallback
{
    public void onPageChanged(int pageIndex);

    /**
     * 开书动画播放完成
     */
    public void onOpenAnimationEnd();

    public void onResultReady(int result, ArrayList<String> items, int[] scores, int duration);

    public void onFinish();
}
