/*
 * Serializable item describing one piece of edited content (text, an image, or a video with a
 * poster) together with its display rules. mediaType drives the show checks: values 1 and 2 allow
 * text, image and video to be shown when the matching field is non-empty, and any other value
 * makes showKnown true instead. The width and height getters replace an unset zero with 300, while
 * toString prints the raw stored numbers.
 */
package ai.zile.app.base.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class EditItemBean implements Serializable {
    private int mediaType;
    private String contentString;
    private String imageSrc;
    private int imageWidth;
    private int imageHeight;
    private String videoSrc;
    private String posterSrc;
    private int videoWidth;
    private int videoHeight;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Alias for getMediaType, and setType writes the same field, so both pairs of names read and
     * change one value.
     */
    public int getType() {
        return mediaType;
    }

    public void setType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getContentString() {
        return contentString;
    }

    public void setContentString(String contentString) {
        this.contentString = contentString;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    /**
     * Zero means unset. An item stored with width 0 reports 300, while 640 is returned unchanged,
     * and negative values also pass through as stored.
     */
    public int getImageWidth() {
        return imageWidth == 0 ? 300 : imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight == 0 ? 300 : imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }

    public String getPosterSrc() {
        return posterSrc;
    }

    public void setPosterSrc(String posterSrc) {
        this.posterSrc = posterSrc;
    }

    public int getVideoWidth() {
        return videoWidth == 0 ? 300 : videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight == 0 ? 300 : videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * The three show checks are independent, so one item of type 1 or 2 can show text, image and
     * video at once. For type 3 this is false even when contentString is filled.
     */
    public boolean showText() {
        return (mediaType == 1 || mediaType == 2) && !TextUtils.isEmpty(contentString);
    }

    public boolean showImage() {
        return (mediaType == 1 || mediaType == 2) && !TextUtils.isEmpty(imageSrc);
    }

    public boolean showVideo() {
        return (mediaType == 1 || mediaType == 2) && !TextUtils.isEmpty(videoSrc);
    }

    /**
     * True for every mediaType except 1 and 2, including the default 0 of a newly created item,
     * whatever the content fields hold.
     */
    public boolean showKnown() {
        return !(mediaType == 1 || mediaType == 2);
    }


    /**
     * Prints stored dimensions, so an unset width appears here as 0 but is reported as 300 by the
     * getters.
     */
    @Override
    public String toString() {
        return "EditItemBean{" +
                "mediaType=" + mediaType +
                ", contentString='" + contentString + '\'' +
                ", imageSrc='" + imageSrc + '\'' +
                ", imageWidth=" + imageWidth +
                ", imageHeight=" + imageHeight +
                ", videoSrc='" + videoSrc + '\'' +
                ", posterSrc='" + posterSrc + '\'' +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                '}';
    }
}
