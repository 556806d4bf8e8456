/*
 * List view that receives news data, an empty-result signal, share results addressed by list
 * position, and a callback taking two identifier strings.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.News;
import com.torverio.common.mvp.RLRVView;

public interface ConditionsSquareView extends RLRVView {

    void setNewsData(News newsData);

    void setNoData();

    void setShareSuccess(int position, String shareId, boolean cancle);

    void setPosition(String ta, String lookUser);
}
