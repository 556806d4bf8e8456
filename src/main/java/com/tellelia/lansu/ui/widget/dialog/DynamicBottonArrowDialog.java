/*
 * Builds and shows a small anchored popup of actions for one post, held in a Condition. When flag
 * is "1" the first row becomes a delete action; otherwise it becomes follow or unfollow, with
 * collect and report rows as well. Each of the four setShowDialog overloads suits a different
 * screen. Each one inflates the same layout, picks labels from flag and the model, opens a
 * SmartPopupWindow at the tapped image, and wires row clicks to presenter calls. Deletion always
 * goes through a UnifiedDialog confirmation first. Response callbacks write follow and collect
 * state back into the Condition that was passed in, so the next popup shows the new state.
 */
package com.tellelia.lansu.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellelia.lansu.R;
import com.tellelia.lansu.need.widget.callback.DialogButtonTwoBack;
import com.tellelia.lansu.need.widget.callback.DialogModelEntity;
import com.tellelia.lansu.need.widget.callback.UnifiedDialog;
import com.tellelia.lansu.ui.activity.ReportDetailActivity;
import com.tellelia.lansu.ui.adapter.DynamicShowAdapter;
import com.tellelia.lansu.ui.adapter.LabelConditionAdapter;
import com.tellelia.lansu.ui.adapter.PersonsConditionAdapter;
import com.tellelia.lansu.ui.mvp.model.Condition;
import com.tellelia.lansu.ui.mvp.presenter.ConditionDetailPresenter;
import com.tellelia.lansu.ui.mvp.presenter.ConditoinsPresenter;
import com.tellelia.lansu.ui.mvp.presenter.DynamicShowPresenter;
import com.tellelia.lansu.ui.mvp.presenter.PersonsConditionPresenter;
import com.tellelia.lansu.ui.widget.popup.SmartPopupWindow;
import com.torverio.common.inter.OnAcceptResListener;
import com.torverio.common.inter.Res;
import com.torverio.utils.BUN;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.Toasts;
import com.torverio.utils.UiSwitch;
import com.torverio.widget.LineView;

/**
 * Description:动态-更多dialog
 */

public class DynamicBottonArrowDialog {
    /**
     * 同好动态
     *
     * @param context
     * @param imageView
     * @param mConditon
     * @param presenter
     * @param flag
     * @param adapter
     * @param listener
     */
    public static void setShowDialog(Context context, ImageView imageView, final Condition mConditon,
                                     PersonsConditionPresenter presenter, String flag, int position, PersonsConditionAdapter adapter, Dynamic listener) {
        // All four overloads inflate this one layout with no parent, so each overload hides or
        // relabels the rows it does not use.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dynamic_attention, null);
        LinearLayout mLayBg = (LinearLayout) view.findViewById(R.id.lay_bg);
        LineView line = (LineView) view.findViewById(R.id.line);
        LinearLayout mLlAttention = (LinearLayout) view.findViewById(R.id.ll_attention);
        ImageView mImgAttention = (ImageView) view.findViewById(R.id.img_attention);
        TextView mTvAttention = (TextView) view.findViewById(R.id.tv_attention);
        LinearLayout mLayDismiss = (LinearLayout) view.findViewById(R.id.lay_dismiss);
        LinearLayout mLlReport = (LinearLayout) view.findViewById(R.id.ll_report);
        LinearLayout mLlCollection = (LinearLayout) view.findViewById(R.id.ll_collection);
        LineView line1 = (LineView) view.findViewById(R.id.line1);

        // Delete mode hides the report and collection rows and both separators, which leaves only
        // the delete and dismiss rows. flag must be non-null because equals is called on it. In
        // this overload the rows keep the layout's own labels for any other flag value.
        if (flag.equals("1")) {
            mTvAttention.setText("删除动态");
            mImgAttention.setImageResource(R.drawable.ic_delete_dynamic);
            mLlReport.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            mLlCollection.setVisibility(View.GONE);

        }
        // The cast needs context to be an Activity; any other Context throws ClassCastException
        // here. Outside touches are set to close the popup.
        final SmartPopupWindow window = SmartPopupWindow.Builder.build((Activity) context, view)
                .setOutsideTouchDismiss(true)//点击外部可手动消失
                .createPopupWindow();

        // The popup is anchored to the tapped image. The dismiss listener is attached after
        // showing, and every click handler below ends in dismiss, so listener.onRestuse runs when
        // the window is dismissed.
        window.showAtAnchorView(imageView, 2, 4);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onRestuse();
            }
        });
        // In this overload the first row only acts when flag is "1"; for any other flag a tap just
        // closes the popup.
        mLlAttention.setOnClickListener(view12 -> {
            if (flag.equals("1")) {
                // Type "3" is the tag that the confirm callback checks before deleting, and
                // position is carried along with it.
                DialogModelEntity entity = new DialogModelEntity("3", mConditon.twitter_id, position);
                UnifiedDialog confirmDialog = new UnifiedDialog(context, "0", "2",
                        context.getString(R.string.prompt),
                        context.getString(R.string.delete_this_dynamic)+context.getString(R.string.dynamic)+context.getString(R.string.question_mark),
                        entity
                        , null,
                        context.getString(R.string.cancel),
                        context.getString(R.string.delete), new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity entity) {
                        // The delete request is sent only when the callback receives a non-null
                        // entity of type "3", like the one built above.
                        if (entity != null) {
                            if (entity.type.equals("3")) {
                                presenter.deleteCondition(mConditon.twitter_id, new OnAcceptResListener() {
                                    @Override
                                    public boolean onResAccept(Res res) {
                                        // Once the delete response arrives, RxBus subscribers get
                                        // a Msg built from 3 and an empty string before the list
                                        // changes. Only this overload posts that message.
                                        RxBus.getDefault().post(new Msg(3, ""));

                                        // The position is the one captured when the popup opened.
                                        // It is passed first to remove and then to
                                        // notiItemChanged. For example, opening on item 4 removes
                                        // index 4 and then passes 4 again.
                                        adapter.remove(position);
                                        adapter.notiItemChanged(position);
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                });
                // The popup is dismissed right after the confirm dialog is shown, so the dialog
                // stays up on its own until the user answers.
                confirmDialog.show();
            }
            window.dismiss();

        });
        // The dismiss row only closes the popup. The dismiss listener then calls onRestuse as for
        // any other close.
        mLayDismiss.setOnClickListener(view1 -> {
            window.dismiss();
        });

    }

    /**
     * 动态
     *
     * @param context
     * @param imageView
     * @param mConditon
     * @param presenter
     * @param flag
     * @param adapter
     * @param listener
     */
    public static void setShowDialog(Context context, ImageView imageView, final Condition mConditon,
                                     DynamicShowPresenter presenter, String flag, int position, DynamicShowAdapter adapter, Dynamic listener) {
        // This is the same layout as the first overload, but here the collection icon and text are
        // also looked up, so they can reflect is_collect.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dynamic_attention, null);
        LinearLayout mLayBg = (LinearLayout) view.findViewById(R.id.lay_bg);
        LineView line = (LineView) view.findViewById(R.id.line);
        LineView line1 = (LineView) view.findViewById(R.id.line1);
        LinearLayout mLlAttention = (LinearLayout) view.findViewById(R.id.ll_attention);
        ImageView mImgAttention = (ImageView) view.findViewById(R.id.img_attention);
        TextView mTvAttention = (TextView) view.findViewById(R.id.tv_attention);
        LinearLayout mLayDismiss = (LinearLayout) view.findViewById(R.id.lay_dismiss);
        LinearLayout mLlReport = (LinearLayout) view.findViewById(R.id.ll_report);
        LinearLayout mLlCollection = (LinearLayout) view.findViewById(R.id.ll_collection);
        ImageView mImgCollection = (ImageView) view.findViewById(R.id.img_collection);
        TextView mTvCollection = (TextView) view.findViewById(R.id.tv_collection);
        // Delete mode hides report, collection and both separators, as in the first overload.
        // Other flags take their labels from the model instead.
        if (flag.equals("1")) {
            mTvAttention.setText("删除动态");
            mImgAttention.setImageResource(R.drawable.ic_delete_dynamic);
            mLlReport.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            mLlCollection.setVisibility(View.GONE);

        } else {

            // is_friend equal to 1 shows the unfollow label and icon. Any other value, such as 0,
            // shows follow.
            if (mConditon.is_friend == 1) {
                mTvAttention.setText("取消关注");
                mImgAttention.setImageResource(R.drawable.ic_attention_cancle);
            } else {
                mTvAttention.setText("关注用户");
                mImgAttention.setImageResource(R.drawable.ic_attention_add);

            }
            // is_collect equal to 1 shows the collected state. Any other value shows the collect
            // prompt.
            if (mConditon.is_collect == 1) {
                mTvCollection.setText("已收藏");
                mImgCollection.setImageResource(R.drawable.ic_dynamic_collected);
            } else {
                mTvCollection.setText("收藏动态");
                mImgCollection.setImageResource(R.drawable.ic_dynamic_uncollected);
            }
        }
        final SmartPopupWindow window = SmartPopupWindow.Builder.build((Activity) context, view)
                .setOutsideTouchDismiss(true)//点击外部可手动消失
                .createPopupWindow();

        // The popup is anchored to the image, and onRestuse runs on each dismiss, just as in the
        // first overload.
        window.showAtAnchorView(imageView, 2, 4);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onRestuse();
            }
        });
        // One row does two jobs. With flag "1" it asks to confirm a delete. Otherwise it sends a
        // follow request, and the popup closes without waiting for the response.
        mLlAttention.setOnClickListener(view12 -> {
            if (flag.equals("1")) {
                DialogModelEntity entity = new DialogModelEntity("3", mConditon.twitter_id, position);
                UnifiedDialog confirmDialog = new UnifiedDialog(context, "0", "2",
                        context.getString(R.string.prompt),
                        context.getString(R.string.delete_this_dynamic)+context.getString(R.string.dynamic)+context.getString(R.string.question_mark),
                        entity
                        , null,
                        context.getString(R.string.cancel),
                        context.getString(R.string.delete), new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity entity) {
                        // The callback checks for a non-null entity of type "3", the value it was
                        // built with, before asking the presenter to delete.
                        if (entity != null) {
                            if (entity.type.equals("3")) {
                                presenter.deleteCondition(mConditon.twitter_id, new OnAcceptResListener() {
                                    @Override
                                    public boolean onResAccept(Res res) {

                                        // This overload posts no RxBus message; only the adapter
                                        // is updated, at the position captured when the popup
                                        // opened.
                                        adapter.remove(position);
                                        adapter.notiItemChanged(position);
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                });
                confirmDialog.show();
            } else {
                // Both branches make the same addFriend call with the user id. They differ only in
                // the is_friend value written back when the response arrives: 1 becomes 0, and
                // anything else becomes 1.
                if (mConditon.is_friend == 1) {
                    presenter.addFriend(mConditon.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res res) {
                            Toasts.toast(context, res.getMsg());
                            // This writes into the Condition object passed in, so the caller
                            // holding it sees the change. The labels of this popup are not
                            // redrawn, because it is already dismissed; the next popup reads the
                            // new value.
                            mConditon.is_friend = 0;
                            return false;
                        }
                    });
                } else {
                    presenter.addFriend(mConditon.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res res) {
                            Toasts.toast(context, res.getMsg());
                            mConditon.is_friend = 1;

                            return false;
                        }
                    });

                }

            }
            window.dismiss();

        });
        // The collect toggle happens only when the response arrives: 1 becomes 0, and any other
        // value, for example 0 or 2, becomes 1. The popup closes first, so the toast is the first
        // feedback the user sees.
        mLlCollection.setOnClickListener(view1 -> {
            presenter.setCollection(mConditon.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    Toasts.toast(context, res.getMsg());
                    if (mConditon.is_collect == 1) {
                        mConditon.is_collect = 0;
                    } else {
                        mConditon.is_collect = 1;
                    }
                    return false;
                }
            });

            window.dismiss();

        });
        // The report row opens ReportDetailActivity with four string extras taken from the model.
        // Note that talk_name is stored under the key talkName.
        mLlReport.setOnClickListener(view1 -> {
            UiSwitch.bundle(context, ReportDetailActivity.class,
                    new BUN()
                            .putString("twitter_id", mConditon.twitter_id)
                            .putString("name", mConditon.name)
                            .putString("talkName", mConditon.talk_name)
                            .putString("content", mConditon.content)
                            .ok()
            );

            // The popup is closed right after the report screen is requested, so it does not stay
            // behind it.
            window.dismiss();

        });

        // The dismiss row only closes the popup, which in turn fires onRestuse.
        mLayDismiss.setOnClickListener(view1 -> {
            window.dismiss();
        });

    }

    /**
     * 标签空间
     *
     * @param context
     * @param imageView
     * @param mConditon
     * @param presenter
     * @param flag
     * @param adapter
     * @param listener
     */
    public static void setShowDialog(Context context, ImageView imageView, final Condition mConditon,
                                     ConditoinsPresenter presenter, String flag, int position, LabelConditionAdapter adapter, Dynamic listener) {
        // Unlike the others, this overload also sets the root background by flag, and it never
        // looks up the collection row, its views or line1.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dynamic_attention, null);
        LinearLayout mLayBg = (LinearLayout) view.findViewById(R.id.lay_bg);
        LineView line = (LineView) view.findViewById(R.id.line);
        LinearLayout mLlAttention = (LinearLayout) view.findViewById(R.id.ll_attention);
        ImageView mImgAttention = (ImageView) view.findViewById(R.id.img_attention);
        TextView mTvAttention = (TextView) view.findViewById(R.id.tv_attention);
        LinearLayout mLayDismiss = (LinearLayout) view.findViewById(R.id.lay_dismiss);
        LinearLayout mLlReport = (LinearLayout) view.findViewById(R.id.ll_report);
        // flag "1" chooses one background drawable and delete mode, and it hides only report and
        // the first separator.
        if (flag.equals("1")) {
            mLayBg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog);
            mTvAttention.setText("删除动态");
            mImgAttention.setImageResource(R.drawable.ic_delete_dynamic);
            mLlReport.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

        } else {
            // Any other flag chooses the second background. The follow label then follows
            // is_friend: 1 shows unfollow, anything else shows follow.
            mLayBg.setBackgroundResource(R.drawable.bg_dynamic_botton_arrow_dialog_2);

            if (mConditon.is_friend == 1) {
                mTvAttention.setText("取消关注");
                mImgAttention.setImageResource(R.drawable.ic_attention_cancle);
            } else {
                mTvAttention.setText("关注用户");
                mImgAttention.setImageResource(R.drawable.ic_attention_add);

            }
        }
        final SmartPopupWindow window = SmartPopupWindow.Builder.build((Activity) context, view)
                .setOutsideTouchDismiss(true)//点击外部可手动消失
                .createPopupWindow();

        // The popup is anchored to the image, and onRestuse runs on each dismiss.
        window.showAtAnchorView(imageView, 2, 4);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                listener.onRestuse();
            }
        });
        mLlAttention.setOnClickListener(view12 -> {
            if (flag.equals("1")) {
                DialogModelEntity entity = new DialogModelEntity("3", mConditon.twitter_id, position);
                UnifiedDialog confirmDialog = new UnifiedDialog(context, "0", "2",
                        context.getString(R.string.prompt),
                        context.getString(R.string.delete_this_dynamic)+context.getString(R.string.dynamic)+context.getString(R.string.question_mark),
                        entity
                        , null,
                        context.getString(R.string.cancel),
                        context.getString(R.string.delete), new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity entity) {
                        if (entity != null) {
                            if (entity.type.equals("3")) {
                                // The delete response updates only the adapter, at the captured
                                // position. No RxBus message is posted here.
                                presenter.deleteCondition(mConditon.twitter_id, new OnAcceptResListener() {
                                    @Override
                                    public boolean onResAccept(Res res) {
                                        adapter.remove(position);
                                        adapter.notiItemChanged(position);
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                });
                confirmDialog.show();
            } else {
                if (mConditon.is_friend == 1) {
                    // This presenter's addFriend takes an extra leading argument, passed as 1 in
                    // both branches. The branches differ only in the is_friend value written back,
                    // which flips 1 to 0 and anything else to 1.
                    presenter.addFriend(1, mConditon.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res res) {
                            Toasts.toast(context, res.getMsg());
                            mConditon.is_friend = 0;

                            return false;
                        }
                    });
                } else {
                    presenter.addFriend(1, mConditon.user_id, new OnAcceptResListener() {
                        @Override
                        public boolean onResAccept(Res res) {
                            Toasts.toast(context, res.getMsg());
                            mConditon.is_friend = 1;

                            return false;
                        }
                    });

                }

            }
            window.dismiss();

        });
        // Report copies the post id, name, talk_name and content from the model into the bundle,
        // as in the plain post overload.
        mLlReport.setOnClickListener(view1 -> {
            UiSwitch.bundle(context, ReportDetailActivity.class,
                    new BUN()
                            .putString("twitter_id", mConditon.twitter_id)
                            .putString("name", mConditon.name)
                            .putString("talkName", mConditon.talk_name)
                            .putString("content", mConditon.content)
                            .ok()
            );

            window.dismiss();

        });

        // The dismiss row only closes the popup, and onRestuse follows.
        mLayDismiss.setOnClickListener(view1 -> {
            window.dismiss();
        });

    }


    /**
     * 动态详情
     *
     * @param context
     * @param imageView
     * @param conditon
     */
    public static void setShowDialog(Context context, ImageView imageView, final Condition conditon, ConditionDetailPresenter presenter, String flag, String[] info) {

        // The detail overload takes no adapter, position or dismiss listener. Report text comes
        // from info instead of the model.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dynamic_attention, null);
        LineView line = (LineView) view.findViewById(R.id.line);
        LineView line1 = (LineView) view.findViewById(R.id.line1);
        LinearLayout mLlAttention = (LinearLayout) view.findViewById(R.id.ll_attention);
        ImageView mImgAttention = (ImageView) view.findViewById(R.id.img_attention);
        TextView mTvAttention = (TextView) view.findViewById(R.id.tv_attention);
        LinearLayout mLayDismiss = (LinearLayout) view.findViewById(R.id.lay_dismiss);
        LinearLayout mLlReport = (LinearLayout) view.findViewById(R.id.ll_report);
        LinearLayout mLlCollection = (LinearLayout) view.findViewById(R.id.ll_collection);
        ImageView mImgCollection = (ImageView) view.findViewById(R.id.img_collection);
        TextView mtvCollection = (TextView) view.findViewById(R.id.tv_collection);
        // Delete mode hides report, collection and both separators. Otherwise the follow and
        // collect labels come from is_friend and is_collect, each treating only 1 as set.
        if (flag.equals("1")) {
            mTvAttention.setText("删除动态");
            mImgAttention.setImageResource(R.drawable.ic_delete_dynamic);
            mLlReport.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            mLlCollection.setVisibility(View.GONE);
        } else {
            if (conditon.is_friend == 1) {
                mTvAttention.setText("取消关注");
                mImgAttention.setImageResource(R.drawable.ic_attention_cancle);
            } else {
                mTvAttention.setText("关注用户");
                mImgAttention.setImageResource(R.drawable.ic_attention_add);

            }

            if (conditon.is_collect == 1) {
                mtvCollection.setText("已收藏");
                mImgCollection.setImageResource(R.drawable.ic_dynamic_collected);
            } else {
                mtvCollection.setText("收藏动态");
                mImgCollection.setImageResource(R.drawable.ic_dynamic_uncollected);
            }

        }

        // The cast needs context to be an Activity, as in the other overloads.
        final SmartPopupWindow window = SmartPopupWindow.Builder.build((Activity) context, view)
                .setOutsideTouchDismiss(true)//点击外部可手动消失
                .createPopupWindow();

        // No dismiss listener is attached here, so closing this popup triggers no callback.
        window.showAtAnchorView(imageView, 2, 4);

        mLlAttention.setOnClickListener(view1 -> {

            if (flag.equals("1")) {
                // The position is fixed at 1 because no list is involved. The callback below reads
                // only the type.
                DialogModelEntity entity = new DialogModelEntity("3", conditon.twitter_id, 1);
                UnifiedDialog confirmDialog = new UnifiedDialog(context, "0", "2",
                        context.getString(R.string.prompt),
                        context.getString(R.string.delete_this_dynamic)+context.getString(R.string.dynamic)+context.getString(R.string.question_mark),
                        entity
                        , null,
                        context.getString(R.string.cancel),
                        context.getString(R.string.delete)
                        , new DialogButtonTwoBack() {
                    @Override
                    public void buttonTwoBalck(DialogModelEntity entity) {
                        if (entity != null) {
                            if (entity.type.equals("3")) {

                                // Deletion is handed off to the presenter with just the post id;
                                // nothing in this class touches the UI or the model afterwards.
                                presenter.delCondetion(conditon.twitter_id);
                            }
                        }
                    }
                });

                confirmDialog.show();
            } else {
                // Both branches call addFriend with only the user id and no callback, so this
                // class never changes is_friend on this screen.
                if (conditon.is_friend == 1) {
                    presenter.addFriend(conditon.user_id);
                } else {
                    presenter.addFriend(conditon.user_id);

                }

            }
            window.dismiss();
        });
        // The collect toggle works as in the list overload: on response, 1 becomes 0 and any other
        // value becomes 1, and a toast shows the server message.
        mLlCollection.setOnClickListener(view12 -> {
            presenter.setCollection(conditon.twitter_id, new OnAcceptResListener() {
                @Override
                public boolean onResAccept(Res res) {
                    Toasts.toast(context, res.getMsg());
                    if (conditon.is_collect == 1) {
                        conditon.is_collect = 0;
                    } else {
                        conditon.is_collect = 1;
                    }
                    return false;
                }
            });

            window.dismiss();

        });
        mLlReport.setOnClickListener(view12 -> {
            // info must hold at least three entries: index 0 is the name, 1 is talkName and 2 is
            // content. A shorter array throws ArrayIndexOutOfBoundsException only when report is
            // tapped.
            UiSwitch.bundle(context, ReportDetailActivity.class,
                    new BUN()
                            .putString("twitter_id", conditon.twitter_id)
                            .putString("name", info[0])
                            .putString("talkName", info[1])
                            .putString("content", info[2])
                            .ok()
            );

            window.dismiss();

        });
        // The dismiss row only closes the popup. No follow-up callback runs in this overload.
        mLayDismiss.setOnClickListener(view13 -> {
            window.dismiss();
        });


    }

}
