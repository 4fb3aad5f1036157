/*
 * Holds a control message whose target defaults to "contentList" and whose content map carries a
 * date, content id, content list id and content list type.
 */
package ai.zile.app.player.bean;

import java.util.HashMap;
import java.util.Map;

public class ScheduleControlEntity1 {

    private String category = "contentList";
    protected Map<String, Object> content = new HashMap<>();

    /**
     * Fills the map created at field setup; a later setContent call replaces the whole map,
     * including these four entries.
     */
    public ScheduleControlEntity1(String date, int contentId, int contentListId, String contentListType) {
        content.put("date", date);
        content.put("contentId", contentId);
        content.put("contentListId", contentListId);
        content.put("contentListType", contentListType);
    }

    public String getTarget() {
        return category;
    }

    public void setTarget(String category) {
        this.category = category;
    }

    public Map<String, Object> getContent() {
        return content;
    }

    public void setContent(Map<String, Object> content) {
        this.content = content;
    }

}
