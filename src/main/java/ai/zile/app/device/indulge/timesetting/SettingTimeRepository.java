/*
 * Empty Marker implementation that SettingTimeViewModel hands out as its repository.
 */
package ai.zile.app.device.indulge.timesetting;

import ai.zile.app.base.api2.Marker;

public class SettingTimeRepository implements Marker {

}
