package ai.zile.app.player.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Pushes a favourites list (favoriteType 6 songs, 7 stories) to the device. Same form as ScheduleControlEntity1: a target, "contentList" unless changed, and a content
 * map filled by the constructor.
 */
public class ScheduleControlEntity3 {

    private String category = "contentList";
    protected Map<String, Object> content = new HashMap<>();

    public ScheduleControlEntity3(int albumId, int favoriteType) {
        content.put("albumId", albumId);
        content.put("favoriteType", favoriteType);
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
