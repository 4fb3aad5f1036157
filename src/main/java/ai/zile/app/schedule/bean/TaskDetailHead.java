package ai.zile.app.schedule.bean;

/**
 * The head row of a task's content list: its title and the number of items ("12首").
 */
public class TaskDetailHead {
    private final String title;
    private final String number;

    public TaskDetailHead(String title, String number) {
        this.title = title;
        this.number = number;
    }

    public String getTitle() { return title; }
    public String getNumber() { return number; }
}
