/*
 * Holds the version-check answer as nested beans: the outer object carries data, and data carries
 * an appUpdate with the package fields. The fields have getters but no setters.
 */
package ai.zile.app.update.impl;

/**
 * Answer of /content/app/checkVersion: {code, message, data: {appUpdate}}; appUpdate is absent
 * when the running version is the newest.
 */
public class UpdateRequestBean {
    private DataBean data;

    /**
     * May be null, as may getAppUpdate on the result, so callers check both levels before reading
     * the package fields.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AppUpdateBean appUpdate;

        public AppUpdateBean getAppUpdate() {
            return appUpdate;
        }
    }

    public static class AppUpdateBean {
        /**
         * An int, not a boolean, and 0 when absent.
         */
        private int forceUpdate;
        private String changeLog;
        private String maxVersion;
        private String downloadUrl;
        private String packageMd5;

        public int getForceUpdate() {
            return forceUpdate;
        }

        public String getChangeLog() {
            return changeLog;
        }

        public String getMaxVersion() {
            return maxVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getPackageMd5() {
            return packageMd5;
        }
    }
}
