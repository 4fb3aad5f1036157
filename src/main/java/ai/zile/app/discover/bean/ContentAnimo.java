/*
 * Page of animations of one type. total is stored separately from the list and is not derived from
 * its size. Both classes are Serializable and have only getters, so their fields are never set
 * through these methods.
 */
package ai.zile.app.discover.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of animations of one type.
 */
public class ContentAnimo implements Serializable {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One animation. source 0 is pushed to the device, any other opens its video list.
     */
    public static class ListBean implements Serializable {
        /**
         * albumId and id are separate fields; an animation keeps its own id alongside the album it
         * points to.
         */
        private int albumId;
        private int cid;
        /**
         * The times are kept as long, so values beyond the int range fit.
         */
        private long createTime;
        /**
         * Kept as an int flag; nothing here filters deleted entries out of the list.
         */
        private int deleted;
        private String imageUrl;
        private String iconUrl;
        private int id;
        private String name;
        private int orderNo;
        private int source;
        private int type;
        private long updateTime;

        public int getAlbumId() {
            return albumId;
        }

        public int getCid() {
            return cid;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public int getSource() {
            return source;
        }

        public int getType() {
            return type;
        }

        public long getUpdateTime() {
            return updateTime;
        }
    }
}
