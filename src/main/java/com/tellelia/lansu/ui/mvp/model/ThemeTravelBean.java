package com.tellelia.lansu.ui.mvp.model;

//旅游专题
public class ThemeTravelBean {
}
