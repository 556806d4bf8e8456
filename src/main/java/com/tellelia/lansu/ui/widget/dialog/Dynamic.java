/*
 * Callback interface; implementers provide the single onRestuse method.
 */
package com.tellelia.lansu.ui.widget.dialog;

public interface Dynamic {
void onRestuse();
}
