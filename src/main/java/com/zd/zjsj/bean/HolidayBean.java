/*
 * Label for a holiday filter: a name, an id and a start and end time, all strings. The constructor
 * fills all four at once, and the setters can change them afterwards.
 */
package com.zd.zjsj.bean;

/**
 * Holiday (time type) label of the filter popup.
 */
public class HolidayBean {
    private String name;
    private String id;
    private String startTime;
    private String endTime;

    /**
     * This is the only constructor, so no no-argument form exists, and it takes name, id,
     * startTime, endTime in that order. Because all four are strings, a call that swaps name and
     * id still compiles.
     */
    public HolidayBean(String name, String id, String startTime, String endTime) {
        this.name = name;
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
