package ai.zile.app.discover.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The recommended fields of discover home, each with its first albums. Passed to the story page
 * as a Serializable extra.
 */
public class ContentRecommend implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private List<Albums> albums;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Albums> getAlbums() {
            return albums;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
