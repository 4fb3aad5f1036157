/*
 * Describes one favourite audio item by its album, audio and type ids, plus the kid and user ids
 * it belongs to.
 */
package ai.zile.app.user.bean;

import ai.zile.app.base.utils.PrefUtils;

public class FavoriteBean {
    private int albumId;
    private int audioId;
    private int audioType;
    /**
     * Both ids are read from PrefUtils when the bean is constructed, so they reflect the stored
     * values at that moment; the setters can override them.
     */
    private int kidId = Integer.valueOf(PrefUtils.getKidId());
    private int uid = Integer.valueOf(PrefUtils.getUserId());

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public int getKidId() {
        return kidId;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
