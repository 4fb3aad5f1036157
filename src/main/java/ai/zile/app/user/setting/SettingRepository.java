/*
 * Repository for the settings screen; its logout does nothing, so all logout work happens in
 * SettingModel.
 */
package ai.zile.app.user.setting;

import ai.zile.app.base.api2.Marker;

/**
 * 用户设置Repository
 * */
public class SettingRepository implements Marker {

    public SettingRepository() {
    }

    public void logout() {
    }
}
