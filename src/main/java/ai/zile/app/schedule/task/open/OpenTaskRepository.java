/*
 * An empty Marker implementation that OpenTaskViewModel returns as its repository. It defines no
 * requests.
 */
package ai.zile.app.schedule.task.open;

import ai.zile.app.base.api2.Marker;

public class OpenTaskRepository  implements Marker {
}
