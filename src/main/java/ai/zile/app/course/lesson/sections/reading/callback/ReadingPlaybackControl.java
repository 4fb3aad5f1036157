/*
 * Start, pause and stop commands for reading playback.
 */
package ai.zile.app.course.lesson.sections.reading.callback;

public interface ReadingPlaybackControl
{
    public void onStartPlay();

    public void onPausePlay();

    public void onStopPlay();
}
