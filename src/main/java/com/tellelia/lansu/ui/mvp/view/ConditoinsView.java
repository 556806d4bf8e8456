/*
 * List view that receives news data and a background image, plus callbacks for a set result by id,
 * attention, deletion by list position, share results by position, a shared video's file URL, and
 * a pair of identifier strings.
 */
package com.tellelia.lansu.ui.mvp.view;

import com.tellelia.lansu.ui.mvp.model.ConditionBgImage;
import com.tellelia.lansu.ui.mvp.model.News;
import com.torverio.common.mvp.RLRVView;

public interface ConditoinsView extends RLRVView {
    void setNewsData(News newsData);

    void setBgImage(ConditionBgImage conditionBgImage);

    void SetSuccess(String id);

    void attentionSuccess();

    void deleteSuccess(int position);

    void setShareSuccess(int position, String shareId, boolean cancle);

    void setShareVideo(String fileUrl);

    void setPosition(String ta, String lookUser);
}
