package ai.zile.app.user.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Pushes the favourites list (favoriteType 6 songs, 7 stories) to the device, starting at
 * audioIndex. Same form as the player's push bodies: a target, "contentList" unless changed, and
 * a content map filled by the constructor.
 */
public class ScheduleControlEntity3 {

    private String category = "contentList";
    protected Map<String, Object> content = new HashMap<>();

    public ScheduleControlEntity3(int audioIndex, int favoriteType) {
        content.put("audioIndex", audioIndex);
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
