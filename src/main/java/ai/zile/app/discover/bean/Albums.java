/*
 * Read-only record of one album: id, album id, name, image address, type and audio count, exposed
 * only through getters. It is Serializable, so it can be carried inside a serialized
 * ContentRecommend.
 */
package ai.zile.app.discover.bean;

import java.io.Serializable;

/**
 * An album in a recommended field (ContentRecommend.ListBean, HomeAlbumsInfo).
 */
public class Albums implements Serializable {
    private int id;
    private int albumId;
    private String albumName;
    private String imageUrl;
    private int albumType;
    private int audioCount;

    public int getId() {
        return id;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getAlbumType() {
        return albumType;
    }

    public int getAudioCount() {
        return audioCount;
    }
}
