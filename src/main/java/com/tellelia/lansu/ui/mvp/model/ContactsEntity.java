/*
 * Phone-and-name pair for one contact, both set by the constructor.
 */
package com.tellelia.lansu.ui.mvp.model;

public class ContactsEntity {
    /*联系人参数*/
    public String phone;
    public String name;

    public ContactsEntity(String phone, String name) {
        this.phone = phone;
        this.name = name;
    }
}
