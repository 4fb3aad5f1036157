package ai.zile.app.schedule.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the device to run a schedule event now. Same form as player.bean.ScheduleControlEntity1: a
 * target, "schedule" here, and a content map filled by the constructor.
 */
public class ScheduleControlEntity {

    private String category = "schedule";
    protected Map<String, Object> content = new HashMap<>();

    public ScheduleControlEntity(long scheduleId) {
        content.put("scheduleId", scheduleId);
    }

    public String getTarget() {
        return category;
    }

    public Map<String, Object> getContent() {
        return content;
    }
}
