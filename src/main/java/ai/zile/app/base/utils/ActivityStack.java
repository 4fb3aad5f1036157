package ai.zile.app.base.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The activities alive in the app, in the order they were created. The base activities add
 * themselves in onCreate and remove themselves in onDestroy.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private static final Stack<Activity> activityStack = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The live stack itself, not a copy.
     */
    public static Stack<Activity> getStack() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every activity and empties the stack.
     */
    public void finishAll() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * Finishes every activity whose class name differs from className; those that match stay on
     * the stack.
     */
    public void finishAllExcept(String className) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().getName().equals(className)) {
                activityStack.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
