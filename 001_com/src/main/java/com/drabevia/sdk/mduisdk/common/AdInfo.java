/*
 * Groups the task wall's ad types as nested classes. AdItem holds one download task, and only its
 * downloadUrl can change after construction, through setDownloadUrl.
 */
package com.drabevia.sdk.mduisdk.common;

/**
 * Ads of the task wall.
 */
public class AdInfo {

    /** An app to download for a task. */
    public static class AdItem {
        private final String packageName;
        private final String apkName;
        private String downloadUrl;
        private final String url;
        /**
         * Kept as the raw string passed in; nothing here parses it into a flag.
         */
        private final String openWithBrowser;

        public AdItem(String packageName, String apkName, String downloadUrl, String url, String openWithBrowser) {
            // Every field is stored as given, including null.
            this.packageName = packageName;
            this.apkName = apkName;
            this.downloadUrl = downloadUrl;
            this.url = url;
            this.openWithBrowser = openWithBrowser;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getApkName() {
            return apkName;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getOpenWithBrowser() {
            return openWithBrowser;
        }
    }
}
