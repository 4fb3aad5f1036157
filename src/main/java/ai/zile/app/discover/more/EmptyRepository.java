/*
 * Gives a view model a Marker repository that has no requests.
 */
package ai.zile.app.discover.more;

import ai.zile.app.base.api2.Marker;

public class EmptyRepository implements Marker {
}
