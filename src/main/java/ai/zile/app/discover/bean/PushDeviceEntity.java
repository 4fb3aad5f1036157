package ai.zile.app.discover.bean;

import java.util.Map;

/**
 * Body of a content push: target names the kind ("cartoon"), content the item's fields.
 */
public class PushDeviceEntity {
    private String target;
    private Map<String, Object> content;

    public void setTarget(String target) {
        this.target = target;
    }

    public void setContent(Map<String, Object> content) {
        this.content = content;
    }
}
