/*
 * Drives the card and coupon, points, invitation, USDT, message and collection screens under
 * Robolectric, and checks what they show against data read back through api calls. Each test sets
 * up a user with loggedInUser, registered or login, and often prepares server data with direct api
 * calls. It then opens a screen from a bottom tab of a new MainActivity, finds fragments in the
 * support fragment manager, and counts list rows after idling the main looper. token() reads the
 * stored USER_TOKEN on every call, so rewriting it switches later direct calls to that user.
 * Screen data arrives after a screen opens, which is why many checks poll with waitUntil.
 */
package com.tellelia.lansu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.tellelia.lansu.ui.activity.BuyCouponsActivity;
import com.tellelia.lansu.ui.activity.CardHistoryActivity;
import com.tellelia.lansu.ui.activity.CardTicketCenterActivity;
import com.tellelia.lansu.ui.activity.ConditionDetailActivity;
import com.tellelia.lansu.ui.activity.CouponOrderActivity;
import com.tellelia.lansu.ui.activity.InviteUserActivity;
import com.tellelia.lansu.ui.activity.MainActivity;
import com.tellelia.lansu.ui.activity.MessageActivity;
import com.tellelia.lansu.ui.activity.MyCollectionActivity;
import com.tellelia.lansu.ui.activity.NewBuyCardsActivity;
import com.tellelia.lansu.ui.activity.PointCenterActivity;
import com.tellelia.lansu.ui.activity.PointCenterDetailActivity;
import com.tellelia.lansu.ui.activity.ScenicSpotActivity;
import com.tellelia.lansu.ui.activity.USDTActivity;
import com.tellelia.lansu.ui.activity.WebviewActivity;
import com.tellelia.lansu.ui.fragment.ActivityCollectionFragment;
import com.tellelia.lansu.ui.fragment.CardExpiredFragment;
import com.tellelia.lansu.ui.fragment.CardGivenFragment;
import com.tellelia.lansu.ui.fragment.CardUsedFragment;
import com.tellelia.lansu.ui.fragment.FriendInvitationFFragment;
import com.tellelia.lansu.ui.fragment.MileageFragment;
import com.tellelia.lansu.ui.fragment.MyInvitationFFragment;
import com.tellelia.lansu.ui.fragment.NotesCollectionsFragment;
import com.tellelia.lansu.ui.fragment.PlatformMsgFragment;
import com.tellelia.lansu.ui.fragment.SystemMsgFragment;
import com.tellelia.lansu.ui.fragment.TourTicketFragment;
import com.tellelia.lansu.ui.widget.dialog.PayDialog;
import com.tellelia.lansu.ui.widget.dialog.PayDialogForegift;
import com.torverio.utils.SPUtil;
import com.torverio.widget.irecyclerview.IRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Cards and coupons, points, invitations, USDT, messages and collections (J57-J72), reached from the mine
 * and home tabs, then the harmless mistakes of giving and buying.
 */
public class CardsJobsTest extends JobTest {
    /** Seeded users (stubs/server/seed.json): the member, and the level-4 member with released points. */
    private static final String SEED_MEMBER = "13900000001", LEVEL_4_MEMBER = "13800000004";

    /**
     * The token is read on each call, so rewriting USER_TOKEN in SPUtil moves the following api
     * calls to the new user.
     */
    private static String token() {
        return SPUtil.getString(SpManage.USER_TOKEN);
    }

    /**
     * Returns null when the reply has no "data" object, so a caller's getString would then throw
     * NullPointerException.
     */
    private static JSONObject data(String body) throws JSONException {
        return new JSONObject(body).optJSONObject("data");
    }

    /**
     * Unlike data, this throws JSONException when "data" is missing or is not an array, which
     * fails the test at once.
     */
    private static JSONArray list(String body) throws JSONException {
        return new JSONObject(body).getJSONArray("data");
    }

    /** Binds the user to an inviter, so buying skips the inviter dialog (J17). */
    private static void inviter() throws Exception {
        // A fresh registered user's id becomes this user's leader_id.
        api("user/setinfo", token(), "leader_id", userId(registered(newPhone())));
    }

    private static String userId(String token) throws Exception {
        return data(api("user/getinfo", token)).getString("id");
    }

    /** The id of the first unused ticket of this type (1 tour, 4 mileage) the user holds. */
    private static String ticket(String token, String type) throws Exception {
        // Asks for the first page of state-0 tickets. getJSONObject(0) throws JSONException when
        // the user holds no ticket of that type.
        return list(api("ticket/getList", token, "type", type, "state", "0", "page", "1")).getJSONObject(0).getString("id");
    }

    /** Starts the app, opens bottom tab 0-3 and taps the view; returns the screen that opens. */
    private static <A extends Activity> A fromTab(int tab, int id, Class<A> cls) {
        // Each call starts a fresh MainActivity rather than reusing one.
        MainActivity main = start(MainActivity.class);
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navi_bar)).selectTab(tab);
        // Some entries wait for the profile to load: tap until the screen opens.
        return next(main, cls, () -> {
            // findViewById is repeated on each attempt. The tap happens only when isShown() is
            // true, which needs the view and all its ancestors to be visible.
            View v = main.findViewById(id);
            if (v != null && v.isShown()) v.performClick();
        });
    }

    private static <A extends Activity> A fromMine(int id, Class<A> cls) {
        // Every mine-tab entry in these tests goes through bottom tab index 3.
        return fromTab(3, id, cls);
    }

    /**
     * Returns the first fragment of the class in the activity's support fragment manager. Nested
     * child fragments are not searched, and finding none fails with AssertionError.
     */
    private static <F extends Fragment> F frag(FragmentActivity a, Class<F> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    private static RecyclerView rv(Fragment f, int id) {
        // Throws NullPointerException if the fragment has no view yet.
        return f.getView().findViewById(id);
    }

    /** Rows of the fragment's list (the IRecyclerView's header row not counted). */
    private static int rows(Fragment f, int id) {
        // Idling the main looper first runs posted work such as list updates, so the count
        // reflects replies already delivered.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = rv(f, id);
        // Only an IRecyclerView has the wrapper's extra row subtracted. An IRecyclerView adapter
        // count of 3 means 2 rows, while a plain RecyclerView count of 3 means 3.
        return rv.getAdapter().getItemCount() - (rv instanceof IRecyclerView ? 1 : 0);
    }

    private static int rows(Fragment f) {
        // This is the default list id, shared by most fragments here.
        return rows(f, R.id.iRecyclerView);
    }

    private static View row(Fragment f, int i) {
        return row(rv(f, R.id.iRecyclerView), i);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View v) {
        // The looper is idled right after the click, so dialog and list changes posted by the
        // click handler are visible to the next assertion.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String tabTitle(Activity a, int tabs, int i) {
        // Reads the title text of tab i of the SlidingTabLayout with id tabs; these titles carry
        // the counts checked in j58 and j59.
        return ((SlidingTabLayout) a.findViewById(tabs)).getTitleView(i).getText().toString();
    }

    private static CardTicketCenterActivity cardCenter() {
        return fromMine(R.id.ll_card_center, CardTicketCenterActivity.class);
    }

    @Test
    public void j57BuyingAMemberCardMakesAnUnpaidOrderAndShowsThePaySheet() throws Exception {
        loggedInUser();
        inviter();
        NewBuyCardsActivity buy = fromMine(R.id.tv_buy_member, NewBuyCardsActivity.class);
        // ll_ex_card picks the card whose order the server then lists with the expected name and
        // the amount 980.00.
        click(buy, R.id.ll_ex_card);
        click(buy, R.id.tv_buy_card);
        Dialog pay = dialogWith(R.id.btn_pay);
        assertTrue(pay instanceof PayDialogForegift);
        // The order is read straight from the API, so this check doesn't depend on the screen
        // showing it.
        JSONObject order = list(api("order/cardOrder", token(), "page", "1")).getJSONObject(0);
        assertEquals("体验卡", order.getString("order_name"));
        assertEquals("980.00", order.getString("order_amount"));

        tap(pay.findViewById(R.id.btn_pay));
        waitUntil(() -> lastToast() != null);
        // Nothing pays it here, so the card is not granted.
        assertEquals(0, list(api("order/cardOrder", token(), "page", "1")).getJSONObject(0).getInt("state"));
        // The count stays 1, the same tour count the j58 tab title shows for a new logged-in user.
        assertEquals(1, data(api("ticket/getcount", token())).getInt("type_1"));
    }

    @Test
    public void j58CardCenterShowsCountsAndBothLists() throws Exception {
        loggedInUser();
        CardTicketCenterActivity center = cardCenter();
        // The tab title is polled because the counts arrive from the server after the screen
        // opens. The mileage title is then checked only once.
        waitUntil(() -> tabTitle(center, R.id.tab_card_center, 0).equals("旅游券(1)"));
        assertEquals("里程券(1)", tabTitle(center, R.id.tab_card_center, 1));
        TourTicketFragment tour = frag(center, TourTicketFragment.class);
        MileageFragment mileage = frag(center, MileageFragment.class);
        // Both fragments are found before their lists fill, so this one wait covers both loads.
        waitUntil(() -> rows(tour) == 1 && rows(mileage) == 1);
        assertTrue(text(row(tour, 0), R.id.tv_card_num).startsWith("LS"));
        assertEquals(View.VISIBLE, row(mileage, 0).findViewById(R.id.tv_convert_point).getVisibility());

        click(center, R.id.ll_buy_coupon);
        next(center, BuyCouponsActivity.class);
        click(center, R.id.ll_card_history);
        next(center, CardHistoryActivity.class);
    }

    @Test
    public void j59GivingATicketToAUserFoundByPhoneMovesIt() throws Exception {
        loggedInUser();
        String friend = newPhone();
        String friendToken = registered(friend);
        CardTicketCenterActivity center = cardCenter();
        TourTicketFragment tour = frag(center, TourTicketFragment.class);
        waitUntil(() -> rows(tour) == 1);
        // btn_donation sits on the tour row; the mileage row in the next test uses tv_donate
        // instead.
        tap(row(tour, 0).findViewById(R.id.btn_donation));
        Dialog give = dialogWith(R.id.edt_phone);
        ((TextView) give.findViewById(R.id.edt_phone)).setText(friend);
        tap(give.findViewById(R.id.btn_search));
        waitUntil(() -> give.findViewById(R.id.ll_donation_person).getVisibility() == View.VISIBLE);
        // The name shown uses the phone from index 7 on, followed by the member level in
        // full-width brackets.
        assertEquals("用户" + friend.substring(7) + "（普通会员）", ((TextView) give.findViewById(R.id.tv_name)).getText().toString());
        tap(give.findViewById(R.id.cb_check));
        // a later search that finds nobody leaves no one chosen
        ((TextView) give.findViewById(R.id.edt_phone)).setText("13000000001");
        // This second search must clear the tick and disable confirm, so a user found earlier
        // can't be confirmed after a failed search.
        tap(give.findViewById(R.id.btn_search));
        waitUntil(() -> give.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);
        assertFalse(((CheckBox) give.findViewById(R.id.cb_check)).isChecked());
        assertFalse(give.findViewById(R.id.tv_sure).isEnabled());
        ((TextView) give.findViewById(R.id.edt_phone)).setText(friend);
        // The friend has to be searched again and ticked anew before tv_sure can succeed.
        tap(give.findViewById(R.id.btn_search));
        waitUntil(() -> give.findViewById(R.id.ll_donation_person).getVisibility() == View.VISIBLE);
        tap(give.findViewById(R.id.cb_check));
        tap(give.findViewById(R.id.tv_sure));
        waitUntil(() -> "转赠成功".equals(lastToast()));
        // Both the row count and the tab count must drop to 0, which shows that both the list and
        // the title are refreshed.
        waitUntil(() -> rows(tour) == 0 && tabTitle(center, R.id.tab_card_center, 0).equals("旅游券(0)"));
        assertFalse(give.isShowing());
        // 2 is the friend's own ticket plus the one just given.
        assertEquals(2, list(api("ticket/getList", friendToken, "type", "1", "state", "0", "page", "1")).length());
    }

    @Test
    public void giftingNeedsTheTickAndAFoundUser() throws Exception {
        loggedInUser();
        CardTicketCenterActivity center = cardCenter();
        MileageFragment mileage = frag(center, MileageFragment.class);
        waitUntil(() -> rows(mileage) == 1);
        tap(row(mileage, 0).findViewById(R.id.tv_donate));
        Dialog give = dialogWith(R.id.edt_phone);
        // The dialog heading combines the ticket kind with its LS number.
        assertTrue(((TextView) give.findViewById(R.id.tv_card_num)).getText().toString().startsWith("里程券(LS"));
        // Confirm starts disabled, before any search has run.
        assertFalse(give.findViewById(R.id.tv_sure).isEnabled());
        ((TextView) give.findViewById(R.id.edt_phone)).setText("13000000000");
        tap(give.findViewById(R.id.btn_search));
        waitUntil(() -> give.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);
        // A failed search shows the tips line and keeps the person block hidden.
        assertEquals(View.GONE, give.findViewById(R.id.ll_donation_person).getVisibility());
        assertFalse(give.findViewById(R.id.tv_sure).isEnabled());
    }

    @Test
    public void j60RedeemingAMileageCouponGivesPoints() throws Exception {
        loggedInUser();
        // a friend's coupon given to me makes two; both redeemed before either reply, each reply removes its own row
        String friend = registered(newPhone());
        // The friend's first unused mileage ticket (type 4) is moved to this user with
        // ticket/setuserid, which gives this user two mileage rows.
        String gift = list(api("ticket/getList", friend, "type", "4", "state", "0", "page", "1")).getJSONObject(0).getString("id");
        api("ticket/setuserid", friend, "ticket_id", gift, "to_user_id", data(api("user/getinfo", token())).getString("id"));
        CardTicketCenterActivity center = cardCenter();
        MileageFragment mileage = frag(center, MileageFragment.class);
        waitUntil(() -> rows(mileage) == 2);
        View first = row(mileage, 0).findViewById(R.id.tv_convert_point), second = row(mileage, 1).findViewById(R.id.tv_convert_point);
        // These use performClick rather than tap, so the looper is not idled between the clicks.
        // Both redeem requests are therefore sent before either reply is handled.
        first.performClick();
        second.performClick();
        waitUntil(() -> rows(mileage) == 0);
        assertEquals("兑换成功", lastToast());
        // Each redemption adds 100 points (the record seen in j64), so two make 200.
        assertEquals("200", data(api("user/getinfo", token())).getString("points"));
    }

    @Test
    public void j61BuyingTourCouponsOrdersTheChosenCount() throws Exception {
        loggedInUser();
        inviter();
        CardTicketCenterActivity center = cardCenter();
        click(center, R.id.ll_buy_coupon);
        BuyCouponsActivity buy = next(center, BuyCouponsActivity.class);
        // The sheet starts at count 1: one sub tap is refused with a toast, and one add tap gives
        // 2.
        click(buy, R.id.ll_one);
        click(buy, R.id.btn_pay);
        Dialog pay = dialogWith(R.id.iv_sub);
        assertTrue(pay instanceof PayDialog);
        tap(pay.findViewById(R.id.iv_sub));
        assertEquals("已是最低数量", lastToast());
        tap(pay.findViewById(R.id.iv_add));
        assertEquals("2", ((TextView) pay.findViewById(R.id.tv_count)).getText().toString());
        tap(pay.findViewById(R.id.btn_pay));
        // The order shows up on the server only after the pay tap's request completes, so the list
        // is polled until it holds exactly one order. Request and JSON errors are rethrown inside
        // the condition as AssertionError.
        waitUntil(() -> {
            try {
                return list(api("order/cardOrder", token(), "page", "1")).length() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JSONObject order = list(api("order/cardOrder", token(), "page", "1")).getJSONObject(0);
        // The amount is for the count of 2 set on the sheet, and a state of 0 shows the order
        // stays unpaid.
        assertEquals("1960.00", order.getString("order_amount"));
        assertEquals(0, order.getInt("state"));
        click(buy, R.id.tv_coupon_order);
        next(buy, CouponOrderActivity.class);
    }

    @Test
    public void j62CouponOrdersListTheUsersOrders() throws Exception {
        loggedInUser();
        // An order made straight through the API gives the list one entry without driving the buy
        // flow.
        api("order/addRechargeOrder", token(), "amount_type", "2", "buy_num", "1");
        CardTicketCenterActivity center = cardCenter();
        click(center, R.id.ll_buy_coupon);
        BuyCouponsActivity buy = next(center, BuyCouponsActivity.class);
        click(buy, R.id.tv_coupon_order);
        CouponOrderActivity orders = next(buy, CouponOrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.iRecyclerView);
        // getItemCount is the count of the adapter as set on the view. For an IRecyclerView that
        // includes the header row, so 2 would mean one order.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        View r = row(rv, 0);
        assertEquals("年卡", text(r, R.id.tv_order_name));
        assertEquals("¥9800.00", text(r, R.id.tv_order_amount));
        assertEquals("待支付", text(r, R.id.tv_order_state));
    }

    @Test
    public void j63CardHistoryShowsUsedGivenAndExpiredCards() throws Exception {
        loggedInUser();
        String friend = newPhone();
        String friendToken = registered(friend);
        // Giving away the tour ticket and redeeming the mileage one puts one ticket in the given
        // list and one in the used list.
        api("ticket/setuserid", token(), "ticket_id", ticket(token(), "1"), "to_user_id", userId(friendToken));
        api("ticket/setvalue", token(), "ticket_id", ticket(token(), "4"));
        CardTicketCenterActivity center = cardCenter();
        click(center, R.id.ll_card_history);
        CardHistoryActivity history = next(center, CardHistoryActivity.class);
        CardUsedFragment used = frag(history, CardUsedFragment.class);
        CardGivenFragment given = frag(history, CardGivenFragment.class);
        waitUntil(() -> rows(used) == 1 && rows(given) == 1);
        assertEquals("里程券", text(row(used, 0), R.id.tv_card_mode));
        // The given row names the receiver by the phone from index 7 on, and then by the full
        // phone.
        assertEquals("已转赠-用户" + friend.substring(7) + "（" + friend + "）", text(row(given, 0), R.id.tv_date));

        // The seed member holds an expired ticket.
        SPUtil.putString(SpManage.USER_TOKEN, login(SEED_MEMBER));
        // cardCenter starts a fresh MainActivity, which now runs under the seed member's token.
        CardTicketCenterActivity seeded = cardCenter();
        click(seeded, R.id.ll_card_history);
        CardExpiredFragment expired = frag(next(seeded, CardHistoryActivity.class), CardExpiredFragment.class);
        waitUntil(() -> rows(expired) == 1);
        assertEquals("LS100001", text(row(expired, 0), R.id.tv_card_num));
    }

    @Test
    public void j64PointsCenterListsRecordsByMonth() throws Exception {
        loggedInUser();
        // Redeeming one mileage ticket creates the single points record the screen shows.
        api("ticket/setvalue", token(), "ticket_id", ticket(token(), "4"));
        PointCenterActivity points = fromMine(R.id.ll_point_num, PointCenterActivity.class);
        assertTrue(text(points, R.id.tv_point_num).contains("100"));
        RecyclerView rv = points.findViewById(R.id.iRecyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        View r = row(rv, 0);
        assertEquals("里程券兑换积分", text(r, R.id.tv_reward_mode));
        assertTrue(text(r, R.id.tv_point_num).startsWith("+"));
        assertTrue(text(r, R.id.tv_get_point_num).startsWith("收入积分：100"));
        // The month total is on the month header; the record's title and date keep most of the row.
        assertEquals(R.id.ll_group, ((View) r.findViewById(R.id.tv_get_point_num).getParent()).getId());
        // 540 is in pixels and is compared against each view's measured width after layout.
        assertTrue(r.findViewById(R.id.tv_reward_mode).getWidth() > 540);
        assertTrue(r.findViewById(R.id.tv_date).getWidth() > 540);
        click(points, R.id.tv_activity_rule);
        // The rule link opens a WebviewActivity, which is checked through the started intent
        // rather than a new screen object.
        started(of(WebviewActivity.class));
    }

    @Test
    public void j65OnePointsRecordShowsItsDetail() throws Exception {
        loggedInUser();
        api("ticket/setvalue", token(), "ticket_id", ticket(token(), "4"));
        PointCenterActivity points = fromMine(R.id.ll_point_num, PointCenterActivity.class);
        RecyclerView rv = points.findViewById(R.id.iRecyclerView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        tap(row(rv, 0));
        PointCenterDetailActivity detail = next(points, PointCenterDetailActivity.class);
        assertTrue(text(detail, R.id.tv_deal_intro).contains("里程券兑换积分"));
        assertTrue(text(detail, R.id.tv_deal_balance).contains("100"));
    }

    @Test
    public void j66PointsMallOpensTheShopPage() throws Exception {
        loggedInUser();
        WebviewActivity web = fromTab(0, R.id.rl_point_shop, WebviewActivity.class);
        // The web screen receives the shop page address in its "from" extra.
        assertEquals("https://webapp.company.example/site-shop/index.html", web.getIntent().getStringExtra("from"));
    }

    @Test
    public void j67InvitationPosterHasItsQrCodeAndCopiesSavesShares() throws Exception {
        loggedInUser();
        String id = userId(token());
        // The id is stored under USER_ID before the screen opens, and both the code line and the
        // copied text are compared against it.
        SPUtil.putString(SpManage.USER_ID, id);
        InviteUserActivity invite = fromTab(0, R.id.rl_invitation_friend, InviteUserActivity.class);
        // The QR image appears only after the screen opens, so the test waits until the image view
        // holds a BitmapDrawable.
        waitUntil(() -> ((ImageView) invite.findViewById(R.id.iv_bar_code)).getDrawable() instanceof BitmapDrawable);
        assertEquals("我的邀请码：" + id, text(invite, R.id.tv_invite_code));
        click(invite, R.id.tv_copy);
        ClipboardManager cm = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Storage permissions are granted on the application's shadow before the save tap, and the
        // save is then awaited through its toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(invite, R.id.ll_save_picture);
        waitUntil(() -> "已保存到相册了".equals(lastToast()));
        click(invite, R.id.ll_wx_friend);
        // The share tap is only checked to leave the invite screen open.
        assertFalse(invite.isFinishing());
    }

    @Test
    public void j68MyAndFriendsInvitationsListTheTeam() throws Exception {
        loggedInUser();
        String me = userId(token());
        String mine = newPhone(), theirs = newPhone();
        String mineToken = registered(mine);
        // me is mine's leader and mine is theirs' leader, a two-level chain. mine is a direct
        // invitation and theirs is a friend's invitation.
        api("user/setinfo", mineToken, "leader_id", me);
        api("user/setinfo", registered(theirs), "leader_id", userId(mineToken));
        InviteUserActivity invite = fromTab(0, R.id.rl_invitation_friend, InviteUserActivity.class);
        MyInvitationFFragment my = frag(invite, MyInvitationFFragment.class);
        FriendInvitationFFragment friends = frag(invite, FriendInvitationFFragment.class);
        // Both lists use rv_invitation, not the default list id.
        waitUntil(() -> rows(my, R.id.rv_invitation) == 1 && rows(friends, R.id.rv_invitation) == 1);
        assertEquals(mine, text(row(rv(my, R.id.rv_invitation), 0), R.id.tv_phone));
        assertEquals(theirs, text(row(rv(friends, R.id.rv_invitation), 0), R.id.tv_phone));
    }

    @Test
    public void j69UsdtFromTheMineTabListsTheReleases() throws Exception {
        // login's token replaces the stored one before any screen opens.
        SPUtil.putString(SpManage.USER_TOKEN, login(LEVEL_4_MEMBER));
        // The mine tab shows this entry to level-4 members only.
        USDTActivity usdt = fromMine(R.id.ll_invite_user, USDTActivity.class);
        assertEquals("5000积分", text(usdt, R.id.tv_freeze));
        assertEquals("900积分", text(usdt, R.id.tv_release));
        RecyclerView rv = usdt.findViewById(R.id.iRecyclerView);
        // Rows 0, 1 and 2 are read below, and the month totals of 500 and 400 add up to the 900
        // released shown above.
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        View r = row(rv, 0);
        assertEquals("300积分", text(r, R.id.tv_point_num));
        assertEquals("2024年05月", text(r, R.id.tv_date_group));
        assertEquals("共释放500积分", text(r, R.id.tv_get_point_num));
        // Row 1 is in the same month as row 0, so its own group header is hidden.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.ll_group).getVisibility());
        assertEquals("共释放400积分", text(row(rv, 2), R.id.tv_get_point_num));
    }

    @Test
    public void j70MessagesAreListedAndMarkedReadOnOpening() throws Exception {
        loggedInUser();
        MessageActivity messages = fromMine(R.id.ll_message, MessageActivity.class);
        SystemMsgFragment system = frag(messages, SystemMsgFragment.class);
        PlatformMsgFragment platform = frag(messages, PlatformMsgFragment.class);
        waitUntil(() -> rows(system) == 2 && rows(platform) == 1);
        View r = row(system, 1);
        assertEquals(View.VISIBLE, r.findViewById(R.id.view_point).getVisibility());
        // Opening the message hides the dot on the screen at once. The server's read count,
        // though, is polled because that update arrives later.
        tap(r);
        started(of(WebviewActivity.class));
        assertEquals(View.GONE, row(system, 1).findViewById(R.id.view_point).getVisibility());
        waitUntil(() -> {
            try {
                return data(api("message/getreadnum", token())).getInt("read_num") == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void j71CollectedActivitiesOpenAndCancel() throws Exception {
        loggedInUser();
        // With activity id 2 and page 0, the same endpoint sets up the collection the screen then
        // lists. With an empty id and page 1, it returns the list checked at the end.
        api("collect/collectList", token(), "del", "", "activity_id", "2", "page", "0");
        MyCollectionActivity collection = fromMine(R.id.ll_collection, MyCollectionActivity.class);
        ActivityCollectionFragment acts = frag(collection, ActivityCollectionFragment.class);
        waitUntil(() -> rows(acts) == 1);
        assertEquals("内蒙古草原星空露营", text(row(acts, 0), R.id.tv_title));
        tap(row(acts, 0));
        Intent open = started(of(ScenicSpotActivity.class));
        // The activity id travels as an int extra, matching the 2 collected above.
        assertEquals(2, open.getExtras().getInt("activity_id"));
        tap(row(acts, 0).findViewById(R.id.tv_cancel));
        waitUntil(() -> rows(acts) == 0);
        // The server's list must be empty too, not only the screen.
        assertEquals(0, list(api("collect/collectList", token(), "del", "", "activity_id", "", "page", "1")).length());

        // two cancels before either reply: each reply removes its own row
        api("collect/collectList", token(), "del", "", "activity_id", "2", "page", "0");
        api("collect/collectList", token(), "del", "", "activity_id", "3", "page", "0");
        // The fragment has already loaded its list, so onRefresh reloads it to pick up the two new
        // collections.
        acts.onRefresh();
        waitUntil(() -> rows(acts) == 2);
        View first = row(acts, 0).findViewById(R.id.tv_cancel), second = row(acts, 1).findViewById(R.id.tv_cancel);
        first.performClick();
        second.performClick();
        waitUntil(() -> rows(acts) == 0);
        assertEquals(0, list(api("collect/collectList", token(), "del", "", "activity_id", "", "page", "1")).length());
    }

    @Test
    public void j72CollectedNotesAreListed() throws Exception {
        loggedInUser();
        String author = registered(newPhone());
        // Another user writes the note, and this user then collects it using the returned
        // twitter_id.
        String id = data(api("twitter/add", author, "content", "洱海日出", "images", "", "affix", "")).getString("twitter_id");
        api("twitter/icollect", token(), "twitter_id", id);
        MyCollectionActivity collection = fromMine(R.id.ll_collection, MyCollectionActivity.class);
        NotesCollectionsFragment notes = frag(collection, NotesCollectionsFragment.class);
        waitUntil(() -> rows(notes) == 1);
        tap(row(notes, 0));
        Intent open = started(of(ConditionDetailActivity.class));
        // The detail screen gets the same id as a string extra.
        assertEquals(id, open.getStringExtra("twitter_id"));
    }
}
