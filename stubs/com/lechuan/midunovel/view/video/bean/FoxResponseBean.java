// Stand-in for the Fox (Tuia) ad response (not served): only the ad data's activity link is read.
package com.lechuan.midunovel.view.video.bean;

public class FoxResponseBean {

    public static class DataBean {
        private String activityUrl;

        public String getActivityUrl() { return activityUrl; }
    }
}
