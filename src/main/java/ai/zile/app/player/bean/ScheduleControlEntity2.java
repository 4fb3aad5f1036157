package ai.zile.app.player.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Pushes an album to the device, starting at audioIndex. Same form as ScheduleControlEntity1: a target, "contentList" unless changed, and a content
 * map filled by the constructor.
 */
public class ScheduleControlEntity2 {

    private String category = "contentList";
    protected Map<String, Object> content = new HashMap<>();

    public ScheduleControlEntity2(int albumId, int audioIndex) {
        content.put("albumId", albumId);
        content.put("audioIndex", audioIndex);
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
