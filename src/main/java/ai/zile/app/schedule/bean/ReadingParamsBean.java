package ai.zile.app.schedule.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The reading part of a check-in: the pictures and videos the parent added, sent as the JSON list
 * readingParams.
 */
public class ReadingParamsBean implements Serializable {

    /**
     * One added picture, or one video (imageUrl the video, poster its cover), with its size.
     */
    public static class ReadParamsBean implements Serializable {
        private String imageUrl = "";
        private String poster;
        private int imageWidth;
        private int imageHeight;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        /**
         * The picture a share shows: a video's cover, else the picture itself.
         */
        public String getShareImg() {
            return TextUtils.isEmpty(poster) ? imageUrl : poster;
        }
    }
}
