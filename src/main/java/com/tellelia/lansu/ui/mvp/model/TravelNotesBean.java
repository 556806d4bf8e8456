package com.tellelia.lansu.ui.mvp.model;

//旅游游记
public class TravelNotesBean {
}
