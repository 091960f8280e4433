package com.dorrivik.guagua.weather.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:降雨信息类
 */
public class RainBean implements Serializable {

    private String notice;
    private int rain;
    private int rainLastTime;
    /**
     * This is null until setPercent is called, and the getter returns the stored list, not a copy.
     */
    private List<PercentBean> percent;

    public String getNotice() {
        return notice;
    }

    public List<PercentBean> getPercent() {
        return percent;
    }

    public int getRain() {
        return rain;
    }

    public int getRainLastTime() {
        return rainLastTime;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPercent(List<PercentBean> percent) {
        this.percent = percent;
    }

    public void setRain(int rain) {
        this.rain = rain;
    }

    public void setRainLastTime(int rainLastTime) {
        this.rainLastTime = rainLastTime;
    }

    /**
     * This class is static, so it holds no link to an enclosing RainBean and serializes on its
     * own. Its percent is a float and reads as 0 when unset.
     */
    public static class PercentBean implements Serializable {

        private String desc;
        private float percent;

        public String getDesc() {
            return desc;
        }

        public float getPercent() {
            return percent;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }
    }

}
