/*
 * List view that receives news data and two background images, plus callbacks for a deletion, an
 * attention result by id, share results by list position and a uid; it declares the same callbacks
 * as PersonsConditionView except changeBgImage.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.tellelia.lansu.ui.mvp.model.News;
import com.torverio.common.mvp.RLRVView;

public interface TaConditionView extends RLRVView {
    void setNewsData(News newsData);
    void setTaBgImage(ConditionBgImage conditionBgImage);
    void setBgImage(ConditionBgImage conditionBgImage);
    void deleteSuccess();
    void setAttention(String id);

    void setShareSuccess(int position, String shareId, boolean cancle);

    void setPosition(String uid);
}
