package com.dorrivik.guagua.mine.api.bean;

/**
 * Body data of the user; an unset value stays null and is not sent.
 */
public class BodyDataBean {

    private Integer age;
    private Integer gender;
    private Integer height;
    private Integer weight;
    private Integer targetSteps;

    public Integer getAge() {
        return age;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWeight() {
        return weight;
    }

    public Integer getTargetSteps() {
        return targetSteps;
    }
}
