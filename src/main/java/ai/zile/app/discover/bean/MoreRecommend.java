/*
 * Carries a list of album records, each a MoreRecommendBean made of plain fields with matching
 * getters and setters. Apart from getAudioCountStr, which builds display text from the audio
 * count, no method converts or checks a value; every other getter returns what its setter last
 * stored, or the field's default when nothing was set.
 */
package ai.zile.app.discover.bean;

import java.util.List;

public class MoreRecommend {
    /**
     * Null until setList is called; getList returns this same list reference, so a caller that
     * modifies the returned list changes the list held here.
     */
    private List<MoreRecommendBean> list;

    public List<MoreRecommendBean> getList() {
        return list;
    }

    public void setList(List<MoreRecommendBean> list) {
        this.list = list;
    }

    /**
     * One album record. Numeric fields start at 0, strings at null, needPay at false and
     * createTime at null until set, and nothing here enforces relations between fields such as
     * albumAgeMin and albumAgeMax.
     */
    public static class MoreRecommendBean {
        private int albumAgeMax;
        private int albumAgeMin;
        private int albumId;
        private String albumInfo;
        private String albumName;
        private int albumResId;
        private int albumType;
        private String albumVendor;
        private int announcerId;
        private int audioCount;
        /**
         * Boxed Long, unlike updateTime, so it can hold null; unboxing getCreateTime() into a
         * primitive long throws NullPointerException in that case.
         */
        private Long createTime;
        private int durationCount;
        private int favouriteCount;
        private int fieldId;
        private int id;
        private String imageUrl;
        private boolean needPay;
        private int orderNo;
        private int playCount;
        private int stick;
        private int type;
        /**
         * Primitive long, so an unset value reads as 0 rather than null.
         */
        private long updateTime;
        private int upperShelf;

        public int getAlbumAgeMax() {
            return albumAgeMax;
        }

        public void setAlbumAgeMax(int albumAgeMax) {
            this.albumAgeMax = albumAgeMax;
        }

        public int getAlbumAgeMin() {
            return albumAgeMin;
        }

        public void setAlbumAgeMin(int albumAgeMin) {
            this.albumAgeMin = albumAgeMin;
        }

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
        }

        public String getAlbumInfo() {
            return albumInfo;
        }

        public void setAlbumInfo(String albumInfo) {
            this.albumInfo = albumInfo;
        }

        public String getAlbumName() {
            return albumName;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public int getAlbumResId() {
            return albumResId;
        }

        public void setAlbumResId(int albumResId) {
            this.albumResId = albumResId;
        }

        public int getAlbumType() {
            return albumType;
        }

        public void setAlbumType(int albumType) {
            this.albumType = albumType;
        }

        public String getAlbumVendor() {
            return albumVendor;
        }

        public void setAlbumVendor(String albumVendor) {
            this.albumVendor = albumVendor;
        }

        public int getAnnouncerId() {
            return announcerId;
        }

        public void setAnnouncerId(int announcerId) {
            this.announcerId = announcerId;
        }

        public int getAudioCount() {
            return audioCount;
        }

        /**
         * Builds display text by appending a fixed suffix to the decimal count: audioCount 12
         * gives "12" followed by that suffix, and an unset count gives "0" plus the suffix.
         * String.valueOf on an int always yields digits, so the result is never null or empty.
         */
        public String getAudioCountStr() {
            return String.valueOf(audioCount) + "集";
        }

        public void setAudioCount(int audioCount) {
            this.audioCount = audioCount;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public int getDurationCount() {
            return durationCount;
        }

        public void setDurationCount(int durationCount) {
            this.durationCount = durationCount;
        }

        public int getFavouriteCount() {
            return favouriteCount;
        }

        public void setFavouriteCount(int favouriteCount) {
            this.favouriteCount = favouriteCount;
        }

        public int getFieldId() {
            return fieldId;
        }

        public void setFieldId(int fieldId) {
            this.fieldId = fieldId;
        }

        /**
         * id and albumId are separate fields set independently; no code here keeps them in step.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Boolean property, so its getter follows the JavaBean is-prefix rather than get.
         */
        public boolean isNeedPay() {
            return needPay;
        }

        public void setNeedPay(boolean needPay) {
            this.needPay = needPay;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public int getStick() {
            return stick;
        }

        public void setStick(int stick) {
            this.stick = stick;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getUpperShelf() {
            return upperShelf;
        }

        public void setUpperShelf(int upperShelf) {
            this.upperShelf = upperShelf;
        }
    }
}
