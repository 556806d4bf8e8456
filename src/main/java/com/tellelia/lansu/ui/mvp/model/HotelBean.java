/*
 * Pairs an int url value with a city name, both set by the constructor.
 */
package com.tellelia.lansu.ui.mvp.model;

public class HotelBean {

    public int url;
    public String city;

    public HotelBean(int url, String city) {
        this.url = url;
        this.city = city;
    }
}
