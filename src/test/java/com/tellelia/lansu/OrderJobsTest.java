package com.tellelia.lansu;

import static com.tellelia.lansu.HomeJobsTest.frag;
import static com.tellelia.lansu.HomeJobsTest.idle;
import static com.tellelia.lansu.HomeJobsTest.rows;
import static com.tellelia.lansu.HomeJobsTest.rv;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.tellelia.lansu.ui.activity.ApplyInputActivity;
import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.activity.OrderActivity;
import com.tellelia.lansu.ui.activity.OrderDetailActivity;
import com.tellelia.lansu.ui.activity.ScenicSpotActivity;
import com.tellelia.lansu.ui.activity.TravellerInfoActivity;
import com.tellelia.lansu.ui.fragment.AllOrderFragment;
import com.tellelia.lansu.ui.fragment.NewHomeFragment;
import com.tellelia.lansu.ui.fragment.NewMineFragment;
import com.tellelia.lansu.ui.fragment.WaitForPaymentFragment;
import com.tellelia.lansu.ui.fragment.WaitForTripFragment;
import com.tellelia.lansu.ui.widget.TravellerInfoView;
import com.tellelia.lansu.ui.widget.dialog.BuyInvitationDialog;
import com.tellelia.lansu.ui.widget.dialog.PayDialogForegift;
import com.tellelia.lansu.wechat.AlipayUtil;
import com.torverio.utils.SPUtil;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;

/** J16-J22: sign-up, inviter, payment, orders by status, an order's detail, pay and cancel it. */
public class OrderJobsTest extends JobTest {

    /** J16, J17, J18 (WeChat): sign up two travellers, bind an inviter, the pay sheet; the order stays unpaid. */
    @Test
    public void signUpBindInviterAndPayWithWeChat() throws Exception {
        loggedInUser();
        String token = SPUtil.getString(SpManage.USER_TOKEN);
        MainActivity main = HomeJobsTest.home();
        row(rv(frag(main, NewHomeFragment.class), R.id.rv_recommend_activity), 0).performClick();
        ScenicSpotActivity spot = next(main, ScenicSpotActivity.class);
        waitUntil(() -> spot.findViewById(R.id.btn_apply).isEnabled());
        click(spot, R.id.btn_apply);
        ApplyInputActivity apply = next(spot, ApplyInputActivity.class);
        assertFalse(apply.findViewById(R.id.tv_login).isEnabled());
        type(apply, R.id.edt_name, "张三");
        type(apply, R.id.edt_tel, "13912345678");
        click(apply, R.id.tv_login);
        assertEquals("请填写出行人信息", lastToast());
        click(apply, R.id.iv_sub);
        assertEquals("至少一位出行人", lastToast());
        click(apply, R.id.iv_add);
        assertEquals("￥2000.00", text(apply, R.id.tv_deposit));

        click(apply, R.id.iv_edit);
        TravellerInfoActivity info = next(apply, TravellerInfoActivity.class);
        LinearLayout forms = info.findViewById(R.id.ll_add_info);
        assertEquals(2, forms.getChildCount());
        fill((TravellerInfoView) forms.getChildAt(0), "李四");
        click(info, R.id.tv_save);
        assertEquals("请完善出行人信息", lastToast());
        fill((TravellerInfoView) forms.getChildAt(1), "王五");
        click(info, R.id.tv_save);
        assertTrue(info.isFinishing());
        shadowOf(apply).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        idle();
        travellersReadable(apply, "李四", "王五");
        click(apply, R.id.iv_add);
        assertEquals("已保存出行人信息，不可增减出行人", lastToast());

        // J17: not a leader, so the inviter dialog comes first
        click(apply, R.id.tv_login);
        Dialog bind = dialogWith(R.id.edt_invitation_code);
        assertTrue(bind instanceof BuyInvitationDialog);
        ((TextView) bind.findViewById(R.id.edt_invitation_code)).setText("1");
        tap(bind, R.id.tv_sure);
        assertEquals("请勾选用户", lastToast());
        tap(bind, R.id.tv_search);
        waitUntil(() -> bind.findViewById(R.id.ll_invitation_person).getVisibility() == View.VISIBLE);
        assertEquals("旅行家", ((TextView) bind.findViewById(R.id.tv_name)).getText().toString());
        tap(bind, R.id.ll_invitation_person);
        assertTrue(((CheckBox) bind.findViewById(R.id.cb_check)).isChecked());
        tap(bind, R.id.tv_sure);
        Dialog pay = dialogWith(R.id.tv_money);
        assertTrue(pay instanceof PayDialogForegift);
        assertEquals("1", SPUtil.getString(SpManage.USER_LEADER));
        assertTrue(api("index/index", token).contains("\"is_leader\":\"1\""));

        // J18: the pay sheet for the order; WeChat is not installed, so the app's own check answers
        assertEquals("￥2000.00", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        tap(pay, R.id.btn_pay);
        assertEquals("isWeixinAvilible", lastToast());
        assertFalse(pay.isShowing());
        String orders = api("order/orderList", token, "state", "0", "page", "1");
        assertTrue(orders, orders.contains("\"order_amount\":\"2000.00\""));
    }

    /** J19, J20 and the rule unpaid order -> pay/cancel bar: orders by status from the mine tab, their detail. */
    @Test
    public void ordersByStatusAndDetail() throws Exception {
        loggedInUser();
        String token = SPUtil.getString(SpManage.USER_TOKEN);
        String cancelled = order(token, "赵六");
        api("order/cancelOrder", token, "order_id", cancelled);
        order(token, "钱七");
        OrderActivity orders = openOrders();
        Fragment all = frag(orders, AllOrderFragment.class);
        waitUntil(() -> rows(all) == 2 && rows(frag(orders, WaitForPaymentFragment.class)) == 1);
        assertEquals(0, rows(frag(orders, WaitForTripFragment.class)));
        // An order carries its trip's dates (activity 1's doing_time).
        TextView trip = row(rv(all, R.id.iRecyclerView), 0).findViewById(R.id.tv_order_time);
        assertEquals("行程时间：2024-07-01 至 2024-07-06", trip.getText().toString());

        row(rv(all, R.id.iRecyclerView), 0).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_name).equals("钱七"));
        assertEquals("2024-07-01至2024-07-06", text(detail, R.id.tv_date));
        assertEquals("待付款", text(detail, R.id.tv_order_status));
        travellersReadable(detail, "钱七");
        assertTrue(detail.findViewById(R.id.ll_bottom).isShown());

        row(rv(all, R.id.iRecyclerView), 1).performClick();
        OrderDetailActivity gone = next(orders, OrderDetailActivity.class);
        waitUntil(() -> text(gone, R.id.tv_name).equals("赵六"));
        assertEquals("已取消", text(gone, R.id.tv_order_status));
        assertEquals(View.GONE, gone.findViewById(R.id.ll_bottom).getVisibility());
    }

    /**
     * J21 with J18 (Alipay): pay a pending order from its detail through the served Alipay SDK. Under Robolectric
     * the SDK's payV2 answers 4000 (no pay page can open), so the app posts CANCEL_PAY; the order stays unpaid.
     */
    @Test
    public void payPendingOrderWithAlipay() throws Exception {
        loggedInUser();
        String token = SPUtil.getString(SpManage.USER_TOKEN);
        String id = order(token, "孙八");
        OrderDetailActivity detail = detail(id);
        click(detail, R.id.btn_pay);
        Dialog pay = dialogWith(R.id.ll_ali_pay);
        assertTrue(pay instanceof PayDialogForegift);
        PayAnswer answer = new PayAnswer();
        RxBus.get().register(answer);
        try {
            tap(pay, R.id.ll_ali_pay);
            tap(pay, R.id.btn_pay);
            assertFalse(pay.isShowing());
            waitUntil(answer.cancelled::get);
        } finally {
            RxBus.get().unregister(answer);
        }
        assertTrue(api("order/getOrderById", token, "order_id", id).contains("\"state\":0"));
    }

    /** J22: cancel a pending order after confirming; the server has it cancelled. */
    @Test
    public void cancelPendingOrder() throws Exception {
        loggedInUser();
        String token = SPUtil.getString(SpManage.USER_TOKEN);
        String id = order(token, "周九");
        OrderDetailActivity detail = detail(id);
        click(detail, R.id.tv_cancel_order);
        tapInDialog(R.id.tv_logout);
        waitUntil(detail::isFinishing);
        assertEquals("订单已取消", lastToast());
        assertTrue(api("order/getOrderById", token, "order_id", id).contains("\"state\":4"));
    }

    // ---- helpers ----

    /** Hears the payment's end that the app's Alipay helper posts. */
    public static class PayAnswer {
        final AtomicBoolean cancelled = new AtomicBoolean();

        @Subscribe(tags = {@Tag(AlipayUtil.CANCEL_PAY)})
        public void cancel(String info) {
            cancelled.set(true);
        }
    }

    /** A tap on a dialog's view; ButterKnife drops a second tap in the same frame, so the looper runs on. */
    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    /** The screen's traveller cards, laid out 1080 px wide, show these names across most of the width. */
    private static void travellersReadable(Activity a, String... names) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        LinearLayout cards = a.findViewById(R.id.ll_traveller);
        assertEquals(names.length, cards.getChildCount());
        for (int i = 0; i < names.length; i++) {
            TextView name = cards.getChildAt(i).findViewById(R.id.tv_name);
            assertEquals(names[i], name.getText().toString());
            assertTrue(name.getWidth() > 540);
        }
    }

    private static void fill(TravellerInfoView v, String name) {
        v.getEdtName().setText(name);
        v.getEdtProtection().setText("E12345678");
        v.getEdtPhone().setText("13900002222");
        v.getEdtCardNumber().setText("110101199001011234");
    }

    /** An unpaid order for activity 1 with one traveller, placed directly on the server; its id. */
    private static String order(String token, String contact) throws Exception {
        String body = api("order/addOrder", token, "order_amount", "1000.0", "activity_id", "1", "travel_number", "1",
                "travel", "[{\"name\":\"" + contact + "\",\"passport\":\"E1\",\"tel\":\"139\",\"idcard\":\"110\"}]",
                "contact", contact, "tel", "13900003333", "wechat", "", "remarks", "");
        return body.replaceAll("(?s).*\"order_id\"\\s*:\\s*(\\d+).*", "$1");
    }

    /** The orders screen, reached from the mine tab. */
    private static OrderActivity openOrders() {
        MainActivity main = HomeJobsTest.home();
        main.bottomNaviBar.selectTab(3);
        idle();
        frag(main, NewMineFragment.class).getView().findViewById(R.id.ll_activity_order).performClick();
        return next(main, OrderActivity.class);
    }

    /** The pending order's detail, opened from its row in the wait-for-payment tab. */
    private static OrderDetailActivity detail(String id) {
        OrderActivity orders = openOrders();
        Fragment waiting = frag(orders, WaitForPaymentFragment.class);
        waitUntil(() -> rows(waiting) == 1);
        row(rv(waiting, R.id.iRecyclerView), 0).performClick();
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        assertEquals(id, detail.getIntent().getStringExtra("orderId"));
        waitUntil(() -> !text(detail, R.id.tv_order_num).isEmpty());
        assertTrue(detail.findViewById(R.id.ll_bottom).isShown());
        return detail;
    }
}
