package ai.zile.app.base.bean;

/**
 * The kid's current study plan and level (the schedule templates are fetched for them).
 */
public class TaskStatusBean {
    private int planId;
    private int levelId;

    public int getPlanId() {
        return planId;
    }

    public int getLevelId() {
        return levelId;
    }
}
