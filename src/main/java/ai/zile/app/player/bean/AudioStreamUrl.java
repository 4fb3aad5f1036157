package ai.zile.app.player.bean;

/**
 * Answer of /content/api/v1/audio/listen/{audioId}: the address AudioPlayer plays.
 */
public class AudioStreamUrl {
    private String audioUrl;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
