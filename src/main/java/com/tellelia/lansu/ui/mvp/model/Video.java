/*
 * Declares an empty public class that has no fields or methods.
 */
package com.tellelia.lansu.ui.mvp.model;

public class Video {
}
