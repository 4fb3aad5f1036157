/*
 * Runs one listener callback on the main thread after a delay, with enable, pause and resume
 * control. start cancels any pending run before posting a new one, so at most one timeout is
 * queued. The enabled flag is checked both when scheduling and when the timeout fires. pause acts
 * only while the timer is running; resume then restarts it with a fixed 1000 ms delay instead of
 * the time left. For example, a 5000 ms timer paused after 4000 ms fires 1000 ms after resume, and
 * so does one paused after only 1000 ms.
 */
package ai.zile.app.course.lesson.sections.reading.timer;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * 延迟一段时间触发事件
 */
public class DelayedTimer
{
    /**
     * 允许运行
     */
    private boolean enabled = true;

    public boolean getEnabled()
    {
        return enabled;
    }

    /**
     * 允许或者不运行
     */
    public void setEnabled(boolean enable)
    {
        this.enabled = enable;
    }

    /**
     * 是否在运行
     */
    private boolean running = false;

    /**
     * 是否已经被暂停
     */
    private boolean paused = false;

    /**
     * 使用UI线程
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 取消计时，忽略异常。
     */
    public void cancelSafely()
    {
        try
        {
            cancel();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 调用之前先取消之前的计时
     * @param delay  任务开始的延时
     */
    public void start(long delay, @NonNull TimingOverListener listener)
    {
        cancel();

        if (enabled)
        {
            running = true;
            handler.postDelayed(() -> {
                onTimeout(listener);
            }, delay);
        }
    }

    private void onTimeout(TimingOverListener listener)
    {
        running = false;
        // The timer can be disabled after posting without a cancel; this check keeps the listener
        // from firing in that case.
        if (!enabled) return;

        listener.timingOver();
    }

    /**
     * 取消当前的任务回调
     */
    public void cancel()
    {
        try
        {
            running = false;
            // The handler belongs to this instance, so removing all of its posts cancels only this
            // timer's timeout.
            handler.removeCallbacksAndMessages(null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 中断计时。如果计时没有开始，忽略
     */
    public void pause()
    {
        if (!running) return;

        paused = true;

        cancel();
    }

    /**
     * 恢复运行
     */
    public void resume(TimingOverListener listener)
    {
        // Resume does nothing unless the timer was paused while running. The listener must be
        // passed again because the timer does not store the original.
        if (!paused) return;
        paused = false;

        start(1000, listener);
    }

    public interface TimingOverListener
    {
        /**
         * 时间到！
         */
        void timingOver();
    }
}
