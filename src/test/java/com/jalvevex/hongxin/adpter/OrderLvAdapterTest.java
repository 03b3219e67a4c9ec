/*
 * Exercises OrderLvAdapter inside a bare Activity whose content is a single ListView. host turns
 * compact "status/refund/review" strings into order beans through Gson and adds them to a fresh
 * adapter. Its listener records every button callback as "status/button/position" in clicks.
 * buttons lists a row's visible buttons and clicks each one, so the recorded sequence pins the
 * codes each button reports. Tests cover the goods sub-list and the detail screen it opens, the
 * buttons per status, a recycled row, and refund states overriding the status.
 */
package com.jalvevex.hongxin.adpter;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.interfaces.ItemMoreClickListener;
import com.jalvevex.hongxin.activity.my_order.OrderDetailActivity;
import com.jalvevex.hongxin.bean.OrderAllSingleBean;

import cn.iwgang.countdownview.CountdownView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderLvAdapterTest {

    /**
     * The four button slots, in the order buttons reads and clicks them.
     */
    private static final int[] BUTTONS = {R.id.item_btn1_tv, R.id.item_btn2_tv, R.id.item_btn3_tv, R.id.item_btn4_tv};

    private Activity activity;
    private ListView list;
    /**
     * Filled by host's listener. JUnit makes a new test instance per test, so each test starts
     * with it empty.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ListView(activity);
        activity.setContentView(list);
    }

    /** Orders as the order list's reply holds them: id, status, refund and review status. */
    private OrderLvAdapter host(String... orders) {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < orders.length; i++) {
            // The -1 limit keeps trailing empty fields: "待付款//" splits into three parts, "待付款", ""
            // and "". Without the limit the empties are dropped and o[1] throws.
            String[] o = orders[i].split("/", -1);
            // Ids count from 30, so the first order is 30 and the second 31. Every order carries
            // the same two goods, 2 + 1 = 3 pieces, which the row shows as 共3件.
            json.append(i == 0 ? "[" : ",").append("{\"id\":").append(30 + i).append(",\"status\":\"").append(o[0])
                    .append("\",\"refund_status\":\"").append(o[1]).append("\",\"review_status\":\"").append(o[2])
                    .append("\",\"total_money\":\"74.80\",\"freight\":\"5.00\",\"goods_info\":[")
                    .append("{\"title\":\"红富士苹果\",\"speces\":\"5斤\",\"price\":\"29.90\",\"count\":2},")
                    .append("{\"title\":\"砀山酥梨\",\"speces\":\"3斤\",\"price\":\"15.00\",\"count\":1}]}");
        }
        OrderAllSingleBean.DataEntity.DatasEntity[] beans = new Gson().fromJson(json + "]", OrderAllSingleBean.DataEntity.DatasEntity[].class);
        // The adapter starts with an empty list and is filled by addAll only after it is attached
        // to the list.
        OrderLvAdapter adapter = new OrderLvAdapter(activity, new ArrayList<OrderAllSingleBean.DataEntity.DatasEntity>());
        adapter.setItemClickListener(new ItemMoreClickListener() {
            @Override
            public void onItemMulViewClick(int status, int button, int position) {
                clicks.add(status + "/" + button + "/" + position);
            }
        });
        list.setAdapter(adapter);
        adapter.addAll(Arrays.asList(beans));
        // Runs the work queued on the main looper, so the list has taken in the added rows before
        // the adapter is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return adapter;
    }

    /** The row's shown buttons as "text" in button order, clicking each one. */
    private String buttons(OrderLvAdapter adapter, int position) {
        // A null convertView makes the adapter build a fresh row on each call.
        View row = adapter.getView(position, null, list);
        StringBuilder shown = new StringBuilder();
        for (int id : BUTTONS) {
            TextView b = (TextView) row.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) {
                shown.append(shown.length() == 0 ? "" : ",").append(b.getText());
                b.performClick();
            }
        }
        return shown.toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void orderRowShowsItsGoodsAndAGoodsRowOpensTheDetail() {
        host("已完成//待评价", "待付款//");
        // Measured and laid out at 480 by 4000 so the list creates child rows; getChildAt only
        // returns rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = list.getChildAt(0);
        assertEquals("已完成", text(row, R.id.order_status_tv));
        assertEquals("共3件", text(row, R.id.item_order_goods_number_tv));
        assertTrue(text(row, R.id.item_order_goods_price_tv).matches("74\\.80.*含运费5\\.00.*"));

        ListView goods = (ListView) row.findViewById(R.id.item_order_forbidlv);
        assertEquals(2, goods.getAdapter().getCount());
        // The inner goods list has laid out both goods as children, so neither is cut off by the
        // row's height.
        assertEquals(2, goods.getChildCount());
        View first = goods.getAdapter().getView(0, null, goods);
        assertEquals("红富士苹果", text(first, R.id.item_goods_name_tv));
        assertEquals("属性： 5斤", text(first, R.id.item_goods_descrip_tv));
        assertEquals("29.90", text(first, R.id.item_goods_price_tv));
        assertEquals("x2", text(first, R.id.item_goods_number_tv));
        assertTrue(first.findViewById(R.id.cv_countdownView) instanceof CountdownView);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.item_countdown_ll).getVisibility());

        // a completed order's goods open the detail ready for review; others without
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("30", detail.getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE));
        assertEquals(1, detail.getIntExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, -1));
        // Row 1 is the unpaid order 31. Its second goods row opens the detail with the flag 0.
        ListView unpaid = (ListView) list.getChildAt(1).findViewById(R.id.item_order_forbidlv);
        unpaid.getAdapter().getView(1, null, unpaid).performClick();
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("31", detail.getStringExtra(Constant.CONFIG_INTENT_ORDER_CODE));
        assertEquals(0, detail.getIntExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, -1));
    }

    @Test
    public void buttonsFollowTheStatusAndReportStatusButtonAndRow() {
        OrderLvAdapter adapter = host("待付款//", "待发货//", "待收货//", "已评价//", "已完成//待评价", "已完成//已评价",
                "已取消//", "未知//");
        assertEquals("去支付,取消订单", buttons(adapter, 0));
        assertEquals("申请退款,提醒发货", buttons(adapter, 1));
        assertEquals("确认收货", buttons(adapter, 2));
        assertEquals("申请售后,已评价,删除", buttons(adapter, 3));
        assertEquals("申请售后,去评价", buttons(adapter, 4));
        assertEquals("申请售后,删除,已评价", buttons(adapter, 5));
        assertEquals("删除", buttons(adapter, 6));
        // a status the adapter does not know gets the unpaid order's buttons
        assertEquals("去支付,取消订单", buttons(adapter, 7));
        // Each entry is status code, button number, position. Row 0 (待付款) reports status 0 with
        // buttons 3 and 4. Row 3 (已评价) reports status 4, and rows 4 and 5 (已完成) report status 5.
        // Row 7's unknown status repeats row 0's 0/3 and 0/4.
        assertEquals("[0/3/0, 0/4/0, 1/1/1, 1/4/1, 2/4/2, 4/1/3, 4/3/3, 4/4/3, 5/1/4, 5/4/4, 5/1/5, 5/3/5, 5/4/5, 6/4/6, 0/3/7, 0/4/7]",
                clicks.toString());
    }

    @Test
    public void aRowReusedFromAnUnpaidOrderForAClosedOneShowsNoButtons() {
        OrderLvAdapter adapter = host("待付款//", "已关闭//");
        // Passes row 0's view as the convertView for position 1. The buttons that the unpaid order
        // made visible must all come back INVISIBLE for the closed one.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        assertEquals("已关闭", text(row, R.id.order_status_tv));
        for (int id : BUTTONS) {
            assertEquals(View.INVISIBLE, row.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aRefundOverridesTheStatusButtons() {
        // 申请退款 leaves only the refund button (1/2), 已退款 only delete (5/3), and 拒绝退款 only the
        // shipping reminder (1/4). Each of these replaces the buttons its status would otherwise
        // show.
        OrderLvAdapter adapter = host("待发货/申请退款/", "已完成/已退款/已评价", "待发货/拒绝退款/");
        assertEquals("申请退款", buttons(adapter, 0));
        assertEquals("删除", buttons(adapter, 1));
        assertEquals("提醒发货", buttons(adapter, 2));
        assertEquals("[1/2/0, 5/3/1, 1/4/2]", clicks.toString());
    }
}
