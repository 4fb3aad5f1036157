/*
 * Describes a task by its identifier and its display name.
 */
package ai.zile.resource.listener;

public interface TaskInfo {

    String getId();

    String getName();
}
