package ai.zile.app.schedule.bean;

/**
 * A course the family has bought; type 1 is the live course whose today's lesson the schedule shows.
 */
public class BuyCourseList {
    private int id;
    private int type;
    private String name;

    public int getId() { return id; }
    public int getType() { return type; }
    public String getName() { return name; }
}
