package ai.zile.app.device.bean;

/**
 * The kid's daily study plan: its id and the level it is at.
 */
public class TaskStatus {
    private int id;
    private int currentLevel;

    public int getId() {
        return id;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }
}
