/*
 * List view that receives news data and two separate background images, plus signals for a
 * background change and a deletion, an attention result by id, share results by list position, and
 * a callback keyed by the traveler id.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.tellelia.lansu.ui.mvp.model.News;
import com.torverio.common.mvp.RLRVView;

public interface PersonsConditionView extends RLRVView {
    void setNewsData(News newsData);
    void setTaBgImage(ConditionBgImage conditionBgImage);
    void setBgImage(ConditionBgImage conditionBgImage);
    void changeBgImage();
    void deleteSuccess();
    void setAttention(String id);

    void setShareSuccess(int position, String shareId, boolean cancle);

    void setPosition(String TRAVELER_ID);
}
