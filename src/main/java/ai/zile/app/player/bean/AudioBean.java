/*
 * Holds one audio item's album id, audio id and position index as plain mutable fields. The album
 * id is kept as a String while the other two are ints that stay 0 until set.
 */
package ai.zile.app.player.bean;

public class AudioBean {
    private String albumId;
    private int audioId;
    private int audioIndex;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public int getAudioIndex() {
        return audioIndex;
    }

    public void setAudioIndex(int audioIndex) {
        this.audioIndex = audioIndex;
    }

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }
}
