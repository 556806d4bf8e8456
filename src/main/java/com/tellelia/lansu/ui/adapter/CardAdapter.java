/*
 * Declares what a card pager must supply: a base elevation, the CardView at a position and the
 * page count.
 */
package com.tellelia.lansu.ui.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    final int MAX_ELEVATION_FACTOR = 1;

    float getBaseElevation();


    CardView getCardViewAt(int position);


    int getCount();
}
