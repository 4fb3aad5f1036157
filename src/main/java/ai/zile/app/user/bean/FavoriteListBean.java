/*
 * Holds one favourites type's entries as ListBean objects, together with a list-level index and
 * favoriteType, all as plain get/set properties with no logic. Each ListBean carries the ids, name
 * and URLs from the server answer, plus two transient fields the app keeps for each row.
 */
package ai.zile.app.user.bean;

import java.util.List;

/**
 * The kid's favourites of one type (/favourite/api/v1/like_list). The app also fills one to hand
 * a list and its start index (bus 29) to the main screen's player.
 */
public class FavoriteListBean {
    private List<ListBean> list;
    /**
     * List-level start position, separate from each ListBean's own index field.
     */
    private int index;
    private int favoriteType;

    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getFavoriteType() { return favoriteType; }
    public void setFavoriteType(int favoriteType) { this.favoriteType = favoriteType; }

    public static class ListBean {
        private int albumId;
        private int audioId;
        private String audioName;
        private String audioUrl;
        private String imageUrl;
        /**
         * Transient, so serializers that honour the modifier neither read nor write index or
         * isCheck; they stay at 0 and false until the app sets them.
         */
        private transient int index;
        private transient boolean isCheck;

        public int getAlbumId() { return albumId; }
        public void setAlbumId(int albumId) { this.albumId = albumId; }
        public int getAudioId() { return audioId; }
        public void setAudioId(int audioId) { this.audioId = audioId; }
        public String getAudioName() { return audioName; }
        public void setAudioName(String audioName) { this.audioName = audioName; }
        public String getAudioUrl() { return audioUrl; }
        public void setAudioUrl(String audioUrl) { this.audioUrl = audioUrl; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
        public boolean isCheck() { return isCheck; }
        public void setCheck(boolean check) { isCheck = check; }
    }
}
