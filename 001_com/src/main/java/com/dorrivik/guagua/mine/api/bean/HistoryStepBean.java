/*
 * Holds the step history as a list of daily records, each with the steps walked, the target and
 * the record's time. Only steps has a setter, so the client can rewrite it after the reply is
 * read.
 */
package com.dorrivik.guagua.mine.api.bean;

import java.util.List;

/**
 * Daily step records; createTime is in milliseconds.
 */
public class HistoryStepBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int steps;
        private int targetSteps;
        private long createTime;

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public int getTargetSteps() {
            return targetSteps;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
