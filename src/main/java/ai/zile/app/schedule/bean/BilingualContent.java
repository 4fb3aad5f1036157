/*
 * Holds the list of bilingual content lists. Every field is private with only a getter, so values
 * arrive only through deserialization or reflection.
 */
package ai.zile.app.schedule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The bilingual content lists (albums) a schedule can play: id, title, cover, "audio" or "video".
 */
public class BilingualContent implements Serializable {
    /**
     * Has no initializer, so it is null rather than empty when nothing fills it; check before
     * iterating.
     */
    private List<BilingualContentListsBean> bilingualContentLists;

    public List<BilingualContentListsBean> getBilingualContentLists() { return bilingualContentLists; }

    public static class BilingualContentListsBean implements Serializable {
        private int id;
        private String title;
        private String coverUrl;
        private String type;
        private String description;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getCoverUrl() { return coverUrl; }
        public String getType() { return type; }
        public String getDescription() { return description; }
    }
}
