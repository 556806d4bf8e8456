package com.tellelia.lansu.ui.mvp.model;

import java.util.List;

public class HomeListEntity {
    /*"title": "title",
	"img": "img",
	"list": [{
		"title": "催乳",
		"web_url": "",
		"ios": "",
		"android": "",
		"message": "灵丹妙药",
		"img": "aa/aa/aa/a.png"
	},{
		"title": "排毒",
		"web_url": "",
		"ios": "",
		"android": "",
		"message": "灵丹妙药",
		"img": "aa/aa/aa/a.png"
	},{
		"title": "排便",
		"img": "aa/aa/aa/a.png"
	}]*/
    public String title;
    public String img;
    public List<ListBean> list;

    /**
     * The sample's "ios" key has no field, so it is dropped. Items like the third sample entry
     * leave web_url, android and message null.
     */
    public static class ListBean {
        public String title;
        public String web_url;
        public String android;
        public String message;
        public String img;
    }
}
