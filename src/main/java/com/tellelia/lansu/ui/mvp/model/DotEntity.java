/*
 * Five-string record of a company title, a person's name, two phone numbers and an adress, all set
 * together by the single constructor.
 */
package com.tellelia.lansu.ui.mvp.model;

public class DotEntity {
    /*公司名称 */
    public String title;
    /*姓名*/
    public String name;
    /*电话1*/
    public String phone_one;
    /*电话2*/
    public String phone_two;
    /*地址*/
    public String adress;

    public DotEntity(String title, String name, String phone_one, String phone_two, String adress) {
        this.title = title;
        this.name = name;
        this.phone_one = phone_one;
        this.phone_two = phone_two;
        this.adress = adress;
    }
}
