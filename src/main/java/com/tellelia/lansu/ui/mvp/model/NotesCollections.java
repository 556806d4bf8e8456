package com.tellelia.lansu.ui.mvp.model;

/**
 * 收藏model
 */

public class NotesCollections {
}
