package com.tellelia.lansu.ui.mvp.model;

/**
 * Empty class with no fields or methods, holding no data.
 */
public class LinThree {
}
