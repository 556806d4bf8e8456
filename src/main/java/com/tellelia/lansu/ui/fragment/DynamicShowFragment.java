/*
 * Shows a pull-to-refresh feed of Condition posts, with a flipper of tip titles above it. Setup
 * wires the refresh colours and listener, sets the presenter type to "1", requests the first page
 * and the tips, and subscribes to app-wide Msg events that reload, share or remove items. Every
 * full reload first clears presenter.listid, and setPosition sets it. Tips arrive in getNotesTip
 * and are shown one title at a time through the inner MBaseA adapter.
 */
package com.tellelia.lansu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.ui.activity.ConditionDetailActivity;
import com.tellelia.lansu.ui.adapter.DynamicShowAdapter;
import com.tellelia.lansu.ui.base.RVFragment;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.model.NotesTipBean;
import com.tellelia.lansu.ui.mvp.presenter.DynamicShowPresenter;
import com.tellelia.lansu.ui.mvp.view.DynamicShowView;
import com.torverio.common.ui.BaseAdapter;
import com.torverio.utils.BUN;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.UiSwitch;

import java.util.ArrayList;
import java.util.List;

public class DynamicShowFragment extends RVFragment<DynamicShowPresenter> implements DynamicShowView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.avf)
    AdapterViewFlipper avf;
    private String params = new String();
    /**
     * Typed handle to the adapter built in getAdapter, used for clear and remove; it stays null
     * until getAdapter has run, hence the null checks.
     */
    private DynamicShowAdapter dynamicShowAdapter;
    /**
     * Shared by all tip rows: MBaseA.getView overwrites it on every call, so it only holds the
     * holder of the row being bound at that moment.
     */
    private ViewHolder viewHolder = null;
    /**
     * Created once and reused on every getNotesTip call, so the flipper keeps the same adapter and
     * only its list changes.
     */
    private MBaseA mBaseA = new MBaseA();

    private static DynamicShowFragment fragment;

    /**
     * Returns one shared instance, created on the first call.
     */
    public static DynamicShowFragment newInstance() {
        if (fragment == null) {
            fragment = new DynamicShowFragment();
        }
        return fragment;
    }

    @Override
    protected void initThings(View rootView, Bundle savedInstanceState) {
        super.initThings(rootView, savedInstanceState);
        initRefresh(rootView);
        // Set before the first request is issued.
        presenter.type="1";
        presenter.requestFirstRefresh();
        presenter.getNoteTips();
        ((SimpleItemAnimator) iRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        initRxBus();
    }


    /**
     * 多条件监听
     */
    private void initRxBus() {
        // Each Msg is routed by msgId, and the subscription is handed to addRxBus.
        addRxBus(RxBus.getDefault().toObserverable(Msg.class).subscribe(s -> {
            // Id 3 reloads without clearing the current rows; id 21 does the same, but only when
            // the list view exists.
            if (s.msgId == 3) {
                againRequestData("0");
            } else if (s.msgId == 21) {
                if (iRecyclerView != null) {
                    againRequestData("0");
                }
            } else if (s.msgId == 3006 || s.msgId == 2046 || s.msgId == 666) {
                // These ids reload only when the title is "1", and that reload empties the adapter
                // first.
                if ("1".equals(s.title)) {
                    if (iRecyclerView != null) {
                        againRequestData("1");
                    }
                }
            } else if (s.msgId == 2043) {
                // Share data: title and subTitle are passed as strings, and content must be a
                // boxed Integer user id or the cast throws inside the subscriber.
                String string = (String) s.subContent;
                String string1 = s.title;
                String string2 = s.subTitle;
                int users_id = (int) s.content;
                presenter.setShare(string1, users_id, string2);
            } else if (s.msgId == 2046) {
                if (getContext()!=null) {
                    onRefresh();
                }
            } else if (s.msgId == 29) {
                // Removes the row at the index carried in content.
                int postion = (int) s.content;
                adapter.remove(postion);
            }
        }));
    }

    /**
     * Reloads from the top. With "1" the adapter is emptied first; any other value leaves the
     * current rows in place. For example, againRequestData("0") keeps the rows and still resets
     * listid, scrolls to position 0 and calls requestDataRefresh.
     */
    public void againRequestData(String listid) {
        if (listid.equals("1")) {
            if (dynamicShowAdapter != null)
                dynamicShowAdapter.clear();
        }
        presenter.listid="";
        iRecyclerView.scrollToPosition(0);
        presenter.requestDataRefresh();
    }

    private void initRefresh(View rootView) {
        // The accent colour is listed twice, so the spinner cycles accent, dark primary, accent.
        refresh_layout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorAccent);
        refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public DynamicShowPresenter createPresenter() {
        return new DynamicShowPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int provideLayoutId() {
        return R.layout.fragment_dynamic_show;
    }

    @Override
    public void onItemClick(int position, Object o, View v) {
        Condition notePdBean = (Condition) o;
        // Passes the post id, its row position and a fixed type tag to the detail screen.
        UiSwitch.bundle(getContext(), ConditionDetailActivity.class, new BUN().putString("twitter_id", notePdBean.twitter_id).putInt("position", position).putString("type", "ShowCdRVFragment").ok());
    }

    @Override
    public Object getParams_2() {
        return params;
    }

    @Override
    public BaseAdapter getAdapter() {
        dynamicShowAdapter = new DynamicShowAdapter(getContext(), presenter);
        // With stable ids on, DynamicShowAdapter's ids must be distinct and unchanging for each
        // post.
        dynamicShowAdapter.setHasStableIds(true);
        return dynamicShowAdapter;
    }

    @Override
    public void onRefresh() {
        // A full reset, unlike againRequestData: it always clears the rows, calls
        // requestFirstRefresh instead of requestDataRefresh, and reloads the tips too.
        if (dynamicShowAdapter != null) {
            dynamicShowAdapter.clear();
        }
        presenter.listid="";
        presenter.requestFirstRefresh();
        presenter.getNoteTips();
    }


    @Override
    public void setPosition(String twitter_id) {
        // Stores the given id in presenter.listid, which every full reload clears back to empty.
        presenter.listid = twitter_id;
    }


    @Override
    public void deleteSuccess(int position) {
        // The item is removed from the data before the removal is notified, so the row animates
        // out.
        dynamicShowAdapter.remove(position);
        dynamicShowAdapter.notifyItemRemoved(position);
    }

    @Override
    public void setShareSuccess(int position, String share_num, boolean isDianzan) {
        // Only applies when isDianzan is true. Any exception, such as a stale position or a row
        // that is not a Condition, is swallowed and the old count stays on screen.
        if (isDianzan) {
            try {
                ((Condition) adapter.getData().get(position)).zhuanfa_num = share_num;
                adapter.notiItemChanged(position);
            } catch (Exception e) {
            }
        }
    }


    @Override
    public void getNotesTip(ArrayList<NotesTipBean> notesTipBeans) {
        // Animations and adapter are set again on each call, and the new list replaces the
        // previous one instead of being appended to it.
        avf.setInAnimation(getActivity(), R.animator.bottom_in);
        avf.setOutAnimation(getActivity(), R.animator.top_out);
        avf.setAdapter(mBaseA);
        mBaseA.setIndexMsg(notesTipBeans);
    }

    /**
     * Gives the flipper one view per tip, showing its title. setIndexMsg keeps the passed list
     * object itself, so getCount follows that list's size, and a null list makes getCount throw.
     */
    class MBaseA extends android.widget.BaseAdapter {
        private List<NotesTipBean> oList = new ArrayList<>();


        public void setIndexMsg(List<NotesTipBean> mValue) {
            this.oList = mValue;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return oList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated and tagged with a new holder; a recycled view reuses the
            // holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_flipper, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.tvContent = convertView.findViewById(R.id.tv_content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvContent.setText(oList.get(position).title);
            return convertView;
        }


    }

    /**
     * Returns the shared instance, or null if newInstance has not been called yet.
     */
    public static DynamicShowFragment getFragment() {
        return fragment;
    }


    /**
     * Caches the text view of one tip row so it is not looked up again when a view is reused.
     */
    class ViewHolder {
        public TextView tvContent;
    }

}
