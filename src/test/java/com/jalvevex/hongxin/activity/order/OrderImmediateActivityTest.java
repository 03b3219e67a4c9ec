/*
 * Tests OrderImmediateActivity, the order confirmation screen, against BackendServer. open()
 * passes three cart lines and the buy-now flag, then drains the intents started at sign-in.
 * storeAddress() seeds a default address in shared preferences before the screen reads it.
 * Submitting creates the order in the backend and starts PaymentActivity for a result;
 * waitForPayment() polls for that start and checks its class and request code. The tests cover buy
 * now with a voucher, a cart order that needs an address picked first, and self pickup with a
 * distribution-centre wheel.
 */
package com.jalvevex.hongxin.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.TestSupport;
import com.jalvevex.hongxin.activity.address.MyAddressActivity;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.base.IntentBundleKey;
import com.jalvevex.hongxin.activity.mine.MyVoucherActivity;
import com.jalvevex.hongxin.backend.BackendServer;
import com.jalvevex.hongxin.bean.ShopCartBean;
import com.jalvevex.hongxin.pay.PaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderImmediateActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn(TestSupport.MOBILE, TestSupport.PASSWORD);
    }

    /** The seed user's cart lines 1 to 3, goods 1 (29.90) x2, 2 (15.80) x1 and 7 (12.90) x1, as the cart hands them on. */
    private static OrderImmediateActivity open(boolean buyNow) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderImmediateActivity.class);
        // Cart ids 1 to 3 carry goods ids 1, 2 and 7, all in shop 1.
        intent.putExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST, new ArrayList<>(Arrays.asList(goods(1, 1, "29.90", 2), goods(2, 2, "15.80", 1), goods(3, 7, "12.90", 1))));
        intent.putExtra(Constant.CONFIG_INENT_IS_BUY_NOW, buyNow);
        OrderImmediateActivity a = Robolectric.buildActivity(OrderImmediateActivity.class, intent).setup().get();
        // forget the screens that signing in opened
        while (shadowOf(a).getNextStartedActivityForResult() != null) {
        }
        return a;
    }

    private static ShopCartBean.DataEntity.DatasEntity goods(int cartId, int id, String price, int count) {
        ShopCartBean.DataEntity.DatasEntity g = new ShopCartBean.DataEntity.DatasEntity();
        g.setCart_id("" + cartId);
        g.setGoods_id(id);
        g.setShop_id(1);
        g.setPrice(price);
        g.setCount(count);
        g.setTitle("goods " + id);
        return g;
    }

    /** The default address as the address screen stores it: JSON under "address". */
    private static void storeAddress() {
        // commit() writes at once, so the value is there when the activity is built afterwards.
        RuntimeEnvironment.getApplication().getSharedPreferences("hongxin_user", Context.MODE_PRIVATE).edit()
                .putString("address", "{\"id\":\"8\",\"name\":\"张三\",\"mobile\":\"13800138000\",\"address\":\"合肥市蜀山区1号\"}").commit();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent waitForPayment(final OrderImmediateActivity a) throws Exception {
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the entry queued. getNextStartedActivityForResult then removes it.
                return shadowOf(a).peekNextStartedActivityForResult() != null;
            }
        });
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(133, next.requestCode);
        return next.intent;
    }

    @Test
    public void buyNowWithVoucherIsOrderedAndPaidAtTheStandInsTotal() throws Exception {
        storeAddress();
        OrderImmediateActivity a = open(true);
        // buy now keeps the first goods only: 29.90 x2 + 5.00 freight
        ListView goods = (ListView) a.findViewById(R.id.order_info_detail_lv);
        // Buy now keeps only the first line, so the total is 29.90 x 2 + 5.00 = 64.80.
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals("商品清单(共1件)", text(a, R.id.order_sum_tv));
        assertEquals("张三", text(a, R.id.order_person_name_tv));
        assertEquals("收货地址:合肥市蜀山区1号", text(a, R.id.order_person_address_tv));
        assertEquals("￥5.00", text(a, R.id.fright_coupon_tv));
        assertEquals("￥64.80", text(a, R.id.total_money_coupon_tv));

        TestSupport.click(a, R.id.recharge_coupon_tv);
        ShadowActivity.IntentForResult voucher = shadowOf(a).getNextStartedActivityForResult();
        Intent voucherRequest = voucher.intent;
        assertEquals(MyVoucherActivity.class.getName(), voucherRequest.getComponent().getClassName());
        assertEquals(100, voucher.requestCode);
        // The voucher screen is given the goods sum without freight: 59.8.
        assertEquals(59.8, voucherRequest.getDoubleExtra(IntentBundleKey.VOUCHER_VALUE, 0), 0.001);
        // Result code 137 is what the screen accepts from the voucher picker: voucher 3, worth
        // 10.0, with a 50.0 minimum.
        shadowOf(a).receiveResult(voucherRequest, 137, new Intent()
                .putExtra(IntentBundleKey.VOUCHER_ID, 3).putExtra(IntentBundleKey.VOUCHER_VALUE, 10.0)
                .putExtra(IntentBundleKey.VOUCHER_NEEDED, 50.0));
        assertEquals("满50.0减10.0", text(a, R.id.recharge_coupon_tv));
        assertEquals("￥59.80+￥5.00(运费)-￥10.0(优惠券)", text(a, R.id.order_botton_sum_tv));

        TestSupport.click(a, R.id.order_botton_sum_tv);
        Intent pay = waitForPayment(a);
        JsonObject order = BackendServer.store().getOrders().get(0);
        assertEquals("1", order.get("goods_id").getAsString());
        assertEquals(2, order.get("count").getAsInt());
        assertEquals("8", order.get("address_id").getAsString());
        // the voucher reaches the total only through the order entry in "info"
        JsonObject entry = order.getAsJsonArray("info").get(0).getAsJsonObject();
        // The order entry links voucher 3 to the created order's id.
        assertEquals(3, entry.get("voucherId").getAsInt());
        assertEquals(order.get("id").getAsInt(), entry.get("orderId").getAsInt());
        assertEquals(order.get("pay_code").getAsString(), pay.getStringExtra(Constant.CONFIG_INTENT_PAY_CODE));
        assertEquals(order.get("id").getAsString(), pay.getStringExtra(Constant.CONFIG_INTENT_ORDER_ID));
        // 59.80 + 5.00 - 10.0 = 54.80, which is less than the 64.80 shown before the voucher.
        assertEquals(54.8, pay.getDoubleExtra(Constant.CONFIG_INTENT_PAY_MONEY, 0), 0.001);
    }

    @Test
    public void fromTheCartWithoutAnAddressSubmitIsRefusedUntilOneIsPickedThenAllLinesAreOrdered() throws Exception {
        OrderImmediateActivity a = open(false);
        // the cart's goods all count and are all shown on the page: 29.90 x2 + 15.80 + 12.90 + 5.00 freight
        ListView goods = (ListView) a.findViewById(R.id.order_info_detail_lv);
        assertEquals(3, goods.getAdapter().getCount());
        // The child count checks that all three rows are laid out, not just counted by the
        // adapter.
        assertEquals(3, goods.getChildCount());
        assertEquals("商品清单(共3件)", text(a, R.id.order_sum_tv));
        // 59.80 + 15.80 + 12.90 + 5.00 = 93.50.
        assertEquals("￥93.50", text(a, R.id.total_money_coupon_tv));

        TestSupport.click(a, R.id.order_botton_sum_tv);
        // No address is stored in this test, so submitting is refused, and after settling no order
        // exists.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        assertTrue(BackendServer.store().getOrders().isEmpty());

        TestSupport.click(a, R.id.order_address_ll);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picked address id "21" is the one sent with the order, as checked below.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent()
                .putExtra(Constant.CONFIG_INTENT_ADDRESS_ID, "21").putExtra(Constant.CONFIG_INTENT_ADDRESS_NAME, "李四")
                .putExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE, "13900139000")
                .putExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL, "北京市朝阳区2号"));
        assertEquals("李四", text(a, R.id.order_person_name_tv));
        assertEquals("13900139000", text(a, R.id.order_person_phone_tv));
        assertEquals("收货地址:北京市朝阳区2号", text(a, R.id.order_person_address_tv));

        TestSupport.click(a, R.id.order_botton_sum_tv);
        Intent pay = waitForPayment(a);
        // one order of all the cart lines, paid at the stand-in's total
        JsonObject order = BackendServer.store().getOrders().get(0);
        // The cart ids are joined in cart order.
        assertEquals("1,2,3", order.get("ids").getAsString());
        assertEquals("21", order.get("address_id").getAsString());
        // No voucher, so the amount paid equals the on-screen total.
        assertEquals(93.5, pay.getDoubleExtra(Constant.CONFIG_INTENT_PAY_MONEY, 0), 0.001);
    }

    @Test
    public void selfPickupPicksADistributionCentreFromTheStandIn() throws Exception {
        storeAddress();
        OrderImmediateActivity a = open(true);
        View centreRow = a.findViewById(R.id.select_address_rl);
        // With express delivery, the default, the centre row is hidden. Choosing self pickup shows
        // it.
        assertEquals(View.GONE, centreRow.getVisibility());
        TestSupport.click(a, R.id.delivery_self_pickup_iv);
        assertEquals(View.VISIBLE, centreRow.getVisibility());

        TestSupport.click(a, R.id.select_distribution_center_ll);
        // The wheel appears only once the centres have been fetched, so the test polls for its
        // finish button.
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.findViewById(R.id.tv_finish) != null;
            }
        });
        View finish = a.findViewById(R.id.tv_finish);
        // The wheel is the second child of the finish button's grandparent.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) finish.getParent().getParent()).getChildAt(1);
        assertEquals(Arrays.asList("合肥蜀山配送中心", "合肥包河配送中心", "北京朝阳配送中心"), Arrays.asList(wheel.getDisplayedValues()));
        // Index 1 picks the second centre in the list.
        wheel.setValue(1);
        finish.performClick();
        assertEquals("合肥包河配送中心", text(a, R.id.select_address_tip_tv));
        // Finishing removes the wheel's view.
        assertEquals(null, a.findViewById(R.id.tv_finish));

        // Switching back to express hides the centre row again.
        TestSupport.click(a, R.id.delivery_express_iv);
        assertEquals(View.GONE, centreRow.getVisibility());
    }
}
