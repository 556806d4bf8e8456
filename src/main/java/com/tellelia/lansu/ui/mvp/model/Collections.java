/*
 * Holds a collected activity as six text fields with getters only. In any file that also imports
 * java.util.Collections, one of the two must be written with its full name.
 */
package com.tellelia.lansu.ui.mvp.model;

/**
 * 收藏的活动 (collect/collectList). activity_id is a whole-number string.
 */
public class Collections {
    private String activity_id;
    private String title;
    private String inside_url;
    private String end_place;
    private String start_time;
    private String end_time;

    /**
     * To match an ActivityBean id, which is an int, parse this value first, e.g.
     * Integer.parseInt("42") gives 42.
     */
    public String getActivity_id() {
        return activity_id;
    }

    public String getTitle() {
        return title;
    }

    public String getInside_url() {
        return inside_url;
    }

    public String getEnd_place() {
        return end_place;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
