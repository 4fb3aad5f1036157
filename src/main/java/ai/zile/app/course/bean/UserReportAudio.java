package ai.zile.app.course.bean;

/**
 * A recording uploaded for a show-time report: its stored key and its length.
 */
public class UserReportAudio {
    private String audioUrl;
    private int duration;

    public UserReportAudio(String audioUrl, int duration) {
        this.audioUrl = audioUrl;
        this.duration = duration;
    }

    public String getAudioUrl() { return audioUrl; }
    public int getDuration() { return duration; }
}
