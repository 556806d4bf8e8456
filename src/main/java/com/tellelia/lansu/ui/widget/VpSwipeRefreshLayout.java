/*
 * A SwipeRefreshLayout that stops taking horizontal swipes away from a child such as a ViewPager.
 * onInterceptTouchEvent records the down point. Once a move is judged horizontal, it refuses to
 * intercept for the rest of that gesture; otherwise the parent's pull-to-refresh logic decides.
 */
package com.tellelia.lansu.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY;

    private float startX;

    //    记录viewPager是否拖拽的标记

    private boolean mIsVpDragger;

    /**
     * System distance a touch must travel before it counts as a drag.
     */
    private final int mTouchSlop;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
//                初始下落点时，将mIsVpDragger重置为false
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
//                    如果viewPager在拖拽，则不拦截
                    return false;
                }
                float moveY = ev.getY();
                float absMoveX = Math.abs(ev.getX() - startX);
                float absMoveY = Math.abs(moveY - startY);
//                当在x轴方向的位移大于mTouchSlop
//             且在x轴方向的位移大于在y轴方向的位移的时候才判定为viewPager被拖拽
                if (absMoveX > mTouchSlop && absMoveX > absMoveY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
