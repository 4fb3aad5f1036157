/*
 * Repository for the sleep-time screen; prepare does nothing.
 */
package ai.zile.app.device.setting.timesetting;

import ai.zile.app.device.base.DeviceRepository;

public class SettingTimeRepository extends DeviceRepository {

    public void prepare() {

    }
}
