/*
 * Wraps a single audio URL string, read and written through getUrl and setUrl.
 */
package ai.zile.app.player.bean;

public class AudioUrl {
    private String audioUrl;

    public String getUrl() {
        return audioUrl;
    }

    public void setUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
