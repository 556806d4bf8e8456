/*
 * Main screen after login: a four-tab bottom bar swaps fragments inside fl_container, keeping each
 * created fragment alive by hiding and showing it rather than replacing it. A splash image stays
 * over the content for 2 seconds, then is hidden and an upgrade check runs. Each resume re-checks
 * the stored token, refreshes a visible mine tab and asks MainPresenter for the unread count,
 * which getMsgNum draws on the home and travel notes badges. Picker, camera and crop results are
 * posted on RxBus, and back presses pass the video player and image viewer before the two-press
 * exit.
 */
package com.tellelia.lansu.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.jaeger.library.StatusBarUtil;
import com.tellelia.lansu.R;
import com.tellelia.lansu.SpManage;
import com.tellelia.lansu.need.App;
import com.tellelia.lansu.need.untils.ImageSelectorNewUtils;
import com.tellelia.lansu.ui.base.BaseActivity;
import com.tellelia.lansu.ui.fragment.ActivityFragment;
import com.tellelia.lansu.ui.fragment.NewHomeFragment;
import com.tellelia.lansu.ui.fragment.NewMineFragment;
import com.tellelia.lansu.ui.fragment.TravelNotesFragment;
import com.tellelia.lansu.ui.mvp.model.MsgNumBean;
import com.tellelia.lansu.ui.mvp.presenter.MainPresenter;
import com.tellelia.lansu.ui.mvp.view.MainView;
import com.tellelia.lansu.ui.widget.JzvdStdVideo;
import com.tencent.bugly.beta.Beta;
import com.torverio.common.BaseApp;
import com.torverio.common.ui.BaseFragment;
import com.torverio.utils.ImageSelectorUtils;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.SPUtil;
import com.torverio.utils.Toasts;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView, BottomNavigationBar.OnTabSelectedListener {
    private Fragment mFragment;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Set in initThings and cleared in onDestroy, so it refers to the most recently created
     * MainActivity while that activity is alive, and is null otherwise.
     */
    public static MainActivity instance;
    @BindView(R.id.bottom_navi_bar)
    public BottomNavigationBar bottomNaviBar;
    @BindView(R.id.img_splash)
    ImageView imgSplash;
    @BindView(R.id.fl)
    RelativeLayout fl;
    private FragmentManager manager;
    private NewHomeFragment homeFragment;
    private BaseFragment currentFragment;
    private Fragment[] fragments;
    private int currentTab = 0;
    /**
     * Passed to setFirstSelectedPosition in initFragments, where it is still 0, and updated on
     * each tab selection.
     */
    private int lastSelectedPosition;
    private BottomNavigationItem homeItem, activityItem, travelNotesItem, mineItem;
    private ActivityFragment activityFragment;
    private TravelNotesFragment travelNotesFragment;
    private NewMineFragment mineFragment;
    public boolean PAGE_STATISTICS = true;
    /**
     * Kept so a later setHideAnimation call can cancel the animation still held here.
     */
    private AlphaAnimation mHideAnimation;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        instance = this;
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // initSplash runs before initFragments, yet homeFragment exists when the splash animation
        // ends, because that end comes 2000 ms later on the UI thread.
        initSplash();
        initFragments();
        // Requests both storage permissions; the callback passed for the result is empty.
        checkPer(this, () -> {

                }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);


    }

    /**
     * Keeps the view fully visible for duration ms and then hides it: alpha runs from 1.0 to 1.0,
     * so the animation only times the delay and its end listener sets GONE. A null view or a
     * negative duration does nothing, and a previous animation held in mHideAnimation is cancelled
     * before being replaced.
     */
    public void setHideAnimation(final View view, int duration) {
        if (null == view || duration < 0) {
            return;
        }

        if (null != mHideAnimation) {
            mHideAnimation.cancel();
        }
        // 透明度动画
        mHideAnimation = new AlphaAnimation(1.0f, 1.0f);
        mHideAnimation.setDuration(duration);
        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // After the splash is gone the upgrade check runs, and the home tab shows its
                // loading state only when BaseApp reports no splash showing.
                Beta.checkUpgrade();
                if (!BaseApp.getInstance().isSplashShow()) {
                    homeFragment.showLoading();
                }
            }
        });
        view.startAnimation(mHideAnimation);
    }

    private void initSplash() {
        setHideAnimation(imgSplash, 2000);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // With an empty stored token the user is sent to login; the method still goes on to
        // refresh the mine tab and request the unread count.
        if (SPUtil.getString(SpManage.USER_TOKEN).isEmpty()) {

            finishActivity();
            goToLoginActivity();
        }
        // Resuming does not trigger onHiddenChanged by itself, so the mine tab is refreshed by
        // hand, but only while it is added and visible.
        if (mineFragment != null && mineFragment.isAdded() && mineFragment.isVisible())
            mineFragment.onHiddenChanged(false);
        presenter.msgNum();
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points here, so a newer MainActivity that set instance
        // before this one was destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    public void initFragments() {

        homeFragment = new NewHomeFragment();

        // Item order fixes the positions handled in onTabSelected: 0 home, 1 activity, 2 travel
        // notes, 3 mine.
        homeItem = new BottomNavigationItem(R.drawable.ic_home_selected, getString(R.string.home)).setActiveColor(getResources().getColor(R.color.colorAccent)).setInActiveColor(getResources().getColor(R.color.bottom_unselected_color)).setInactiveIconResource(R.drawable.ic_home_unselected);
        activityItem = new BottomNavigationItem(R.drawable.ic_activity_selected, getString(R.string.activity)).setActiveColor(getResources().getColor(R.color.colorAccent)).setInActiveColor(getResources().getColor(R.color.bottom_unselected_color)).setInactiveIconResource(R.drawable.ic_activity_unselected);
        travelNotesItem = new BottomNavigationItem(R.drawable.ic_travel_selected, getString(R.string.travel_notes)).setActiveColor(getResources().getColor(R.color.colorAccent)).setInActiveColor(getResources().getColor(R.color.bottom_unselected_color)).setInactiveIconResource(R.drawable.ic_travel_unselected);
        mineItem = new BottomNavigationItem(R.drawable.ic_mine_selected, getString(R.string.mine)).setActiveColor(getResources().getColor(R.color.colorAccent)).setInActiveColor(getResources().getColor(R.color.bottom_unselected_color)).setInactiveIconResource(R.drawable.ic_mine_unselected);

        bottomNaviBar
                .addItem(homeItem)
                .addItem(activityItem)
                .addItem(travelNotesItem)
                .addItem(mineItem)
                .setTabSelectedListener(this)
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setFirstSelectedPosition(lastSelectedPosition)
                .initialise();


        // Home is shown directly instead of through onTabSelected; it is the only tab fragment
        // created here, the others on first selection.
        switchFragment(homeFragment);


    }


    /**
     * Adds a fragment the first time it is shown and afterwards only toggles visibility, so each
     * tab keeps its views and state across switches; asking for the current fragment commits
     * nothing. Example: with home shown, selecting activity adds it and hides home, then selecting
     * home hides activity and shows home.
     */
    private void switchFragment(BaseFragment fragment) {

        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != fragment) {
            //如果这个fragment没加入到activity里面
            if (!fragment.isAdded()) {
                //如果前一个fragment为空
                if (currentFragment == null) {
                    transaction.add(R.id.fl_container, fragment);
                } else {
                    transaction.add(R.id.fl_container, fragment).hide(currentFragment);
                }
            } else {
                transaction.hide(currentFragment).show(fragment);

            }
            // commitAllowingStateLoss lets a switch go through even after the activity state has
            // been saved, where commit would throw.
            transaction.commitAllowingStateLoss();

        }
        // Set even when nothing was committed, so it names the fragment last requested.
        currentFragment = fragment;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:

                // When JzvdStdVideo.state is 2 the player's own back handling runs and the state
                // is reset to 0, so the next back press moves on to the other checks.
                if (JzvdStdVideo.state == 2) {
                    JzvdStd.backPress();
                    JzvdStdVideo.state = 0;
                } else {
                    // The image viewer helper in App comes next; exitByClick runs only when the
                    // helper is absent or handleBackPressed returns false.
                    if (App.getInstance().iwHelper != null) {
                        boolean handleBackPressed = App.getInstance().iwHelper.handleBackPressed();
                        if (!handleBackPressed) {
                            exitByClick();

                        }
                    } else {
                        exitByClick();

                    }
                }


                break;
        }

        // false is returned for every key without calling super, so Activity's default key
        // handling does not run from here.
        return false;
    }

    private boolean isExit = false;

    /**
     * The first press shows a toast and sets isExit for 1500 ms through a one-shot Timer that
     * cancels itself; a second press in that window calls killApp and finishes. Example: presses 1
     * s apart exit, presses 2 s apart only toast twice.
     */
    public void exitByClick() {
        if (!isExit) {
            isExit = true;

            Toasts.toast(getContext(), "再按一次退出程序");


            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override

                public void run() {

                    isExit = false;
                    timer.cancel();

                }

            }, 1500);

        } else {

            App.getInstance().killApp();

            finish();

        }

    }


    @Override
    public MainPresenter createPresenter() {

        return new MainPresenter();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 111 carries the picker's list; its toString with brackets removed gives the
        // path, so ["/a/b.jpg"] becomes "/a/b.jpg", which is passed to ImageSelectorNewUtils.crop.
        if (requestCode == 111 && resultCode == RESULT_OK && data != null) {
            List<String> ary = data.getStringArrayListExtra("select_result");
            String ss = ary.toString();
            String s1 = ss.replace("[", "");
            String s2 = s1.replace("]", "");
            ImageSelectorNewUtils.crop(((AppCompatActivity) getContext()), s2, 1, 1, 500, 500, true);
        } else if (requestCode == ImageSelectorUtils.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // tempFile is read statically from ImageSelectorUtils; without it there is no photo
            // path, so a failure message is shown and nothing is posted.
            if (ImageSelectorUtils.tempFile == null) {
                show("失败");
                return;
            }
            String path = ImageSelectorUtils.tempFile.getAbsolutePath();
            // Camera and crop results are posted as the same Msg, 10015 with "1" and the path, so
            // subscribers handle both alike.
            RxBus.getDefault().post(new Msg(10015, "1", path));

        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            String cropImagePath = ImageSelectorNewUtils.cropImagePath;
            RxBus.getDefault().post(new Msg(10015, "1", cropImagePath));
        }
    }

    @Override
    public void onTabSelected(int position) {
        switch (position) {
            case 0:
                // Tabs 0 to 2 let content draw behind the status bar with a stable layout; tab 3
                // sets no flags and keeps whatever the previous tab set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                switchFragment(homeFragment);
                break;
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                // Tab fragments other than home are created on first selection and reused
                // afterwards.
                if (activityFragment == null)
                    activityFragment = new ActivityFragment();
                switchFragment(activityFragment);


                break;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                if (travelNotesFragment == null)
                    travelNotesFragment = new TravelNotesFragment();
                switchFragment(travelNotesFragment);
                break;
            case 3:

                if (mineFragment == null)
                    mineFragment = new NewMineFragment();
                switchFragment(mineFragment);

                break;
        }
        lastSelectedPosition = position;
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void getMsgNum(MsgNumBean msgNumBean) {
        // A zero count hides the badges; otherwise both show it, e.g. read_num 3 shows "3".
        // travelNotesFragment stays null until tab 2 is first opened, so only its badge needs the
        // null check, while homeFragment exists from initFragments onward.
        if (msgNumBean.read_num == 0) {
            homeFragment.tvMessage.setVisibility(View.GONE);
            if (travelNotesFragment != null) {
                travelNotesFragment.tvMessage.setVisibility(View.GONE);
            }
        } else {
            homeFragment.tvMessage.setVisibility(View.VISIBLE);
            homeFragment.tvMessage.setText(String.valueOf(msgNumBean.read_num));
            if (travelNotesFragment != null) {
                travelNotesFragment.tvMessage.setVisibility(View.VISIBLE);
                travelNotesFragment.tvMessage.setText(String.valueOf(msgNumBean.read_num));
            }
        }
    }
}
