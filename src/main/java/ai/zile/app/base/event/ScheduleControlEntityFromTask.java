/*
 * Carries a target category, defaulting to "contentList", and a map of content fields. The
 * constructor seeds contentListId, contentListType and date, and putContentId adds or overwrites
 * contentId.
 */
package ai.zile.app.base.event;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

@Keep
public class ScheduleControlEntityFromTask {

    /**
     * 目标类型，默认contentList
     */
    private String category = "contentList";
    protected Map<String, Object> content = new HashMap<>();

    public ScheduleControlEntityFromTask(int contentListId, String contentListType, String date) {
        content.put("contentListId", contentListId);
        content.put("contentListType", contentListType);
        content.put("date", date);
    }

    public void putContentId(int contentId){
        content.put("contentId", contentId);
    }


    /**
     * The getter and setter are named for target but read and write the category field.
     */
    public String getTarget() {
        return category;
    }

    public void setTarget(String category) {
        this.category = category;
    }

    public Map<String, Object> getContent() {
        return content;
    }

    /**
     * Replacing the map discards the three entries seeded by the constructor.
     */
    public void setContent(Map<String, Object> content) {
        this.content = content;
    }
}
