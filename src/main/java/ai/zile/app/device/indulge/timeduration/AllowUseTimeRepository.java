/*
 * Device repository for the allow-use-time screen; its initData has an empty body.
 */
package ai.zile.app.device.indulge.timeduration;

import ai.zile.app.device.base.DeviceRepository;

public class AllowUseTimeRepository extends DeviceRepository {

    public void initData() {
    }
}
