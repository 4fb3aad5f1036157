package ai.zile.app.schedule.bean;

import java.io.Serializable;

/**
 * A course, or a lesson of a course, offered for a schedule: id and name.
 */
public class LessenListBean implements Serializable {
    private int id;
    private String name;

    public int getId() { return id; }
    public String getName() { return name; }
}
