package ai.zile.app.schedule.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Pushes a bilingual content list to the device for a date. Same form as
 * player.bean.ScheduleControlEntity1: a target, "contentList", and a content map filled by the
 * constructor.
 */
public class ScheduleControlEntity2 {

    private String category = "contentList";
    protected Map<String, Object> content = new HashMap<>();

    public ScheduleControlEntity2(int contentListId, String contentListType, String date) {
        content.put("contentListId", contentListId);
        content.put("contentListType", contentListType);
        content.put("date", date);
    }

    public String getTarget() {
        return category;
    }

    public Map<String, Object> getContent() {
        return content;
    }
}
