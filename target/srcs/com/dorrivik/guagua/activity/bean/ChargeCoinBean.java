package com.dorrivik.guagua.activity.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so renaming or retyping a field changes the computed
 * serial form.
 */
public class ChargeCoinBean implements Serializable {

    private String id;
    private int number;
    /**
     * Milliseconds until this bubble can be collected.
     */
    private long millisUntilAvailable;
    private boolean showQuestionMark;
    private boolean needVideo;
    private String tag;

    public boolean isNeedVideo() {
        return needVideo;
    }

    public void setNeedVideo(boolean needVideo) {
        this.needVideo = needVideo;
    }

    public boolean isShowQuestionMark() {
        return showQuestionMark;
    }

    public void setShowQuestionMark(boolean showQuestionMark) {
        this.showQuestionMark = showQuestionMark;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getMillisUntilAvailable() {
        return millisUntilAvailable;
    }

    public void setMillisUntilAvailable(long millisUntilAvailable) {
        this.millisUntilAvailable = millisUntilAvailable;
    }
}
