/*
 * Mutable holder with a getter and setter per field. Every field is an Integer, so each can be
 * null; BodyDataActivity leaves a field null when its input is blank or no gender is checked.
 */
package com.dorrivik.guagua.mine.api.bean;

/**
 * Body data of the user; an unset value stays null and is not sent.
 */
public class BodyDataBean {

    private Integer age;
    /**
     * 1 male and 2 female as BodyDataActivity writes it; on reading, any non-null value other than
     * 1 shows as female.
     */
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

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setTargetSteps(Integer targetSteps) {
        this.targetSteps = targetSteps;
    }
}
