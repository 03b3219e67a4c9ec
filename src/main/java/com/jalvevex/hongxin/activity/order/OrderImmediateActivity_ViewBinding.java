/*
 * Uses Butter Knife to fill the order confirmation screen's view fields from the layout and to
 * connect six clickable views to the screen's handlers. Four of those clickable views also become
 * activity fields. The address row and the distribution-centre row serve only as click targets.
 * unbind sets every field to null and detaches every listener, after which the binding cannot be
 * used again.
 */
package com.jalvevex.hongxin.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;

/**
 * Binds the order confirmation's views and routes its clicks.
 */
public class OrderImmediateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * cleared.
   */
  private OrderImmediateActivity target;

  /**
   * Each clickable view is also kept here, so unbind can detach its listener even when the
   * activity holds no field for that view.
   */
  private View orderAddressLlView;

  private View orderBottonSumTvView;

  private View rechargeCouponTvView;

  private View deliveryExpressIvView;

  private View deliverySelfPickupIvView;

  private View selectDistributionCenterLlView;

  @UiThread
  public OrderImmediateActivity_ViewBinding(OrderImmediateActivity target) {
    // The decor view lets lookups search the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderImmediateActivity_ViewBinding(final OrderImmediateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type.
    target.order_person_name_tv = Utils.findRequiredViewAsType(source, R.id.order_person_name_tv, "field 'order_person_name_tv'", TextView.class);
    target.order_person_phone_tv = Utils.findRequiredViewAsType(source, R.id.order_person_phone_tv, "field 'order_person_phone_tv'", TextView.class);
    target.order_person_address_tv = Utils.findRequiredViewAsType(source, R.id.order_person_address_tv, "field 'order_person_address_tv'", TextView.class);
    target.order_info_detail_lv = Utils.findRequiredViewAsType(source, R.id.order_info_detail_lv, "field 'order_info_detail_lv'", ListView.class);
    target.order_sum_tv = Utils.findRequiredViewAsType(source, R.id.order_sum_tv, "field 'order_sum_tv'", TextView.class);
    target.fright_coupon_tv = Utils.findRequiredViewAsType(source, R.id.fright_coupon_tv, "field 'fright_coupon_tv'", TextView.class);
    target.taxation_coupon_tv = Utils.findRequiredViewAsType(source, R.id.taxation_coupon_tv, "field 'taxation_coupon_tv'", TextView.class);
    target.total_money_coupon_tv = Utils.findRequiredViewAsType(source, R.id.total_money_coupon_tv, "field 'total_money_coupon_tv'", TextView.class);
    // The view is found once, cast into the field, and then given a listener, so one view serves
    // as both field and click target. The description text is used only in error messages.
    view = Utils.findRequiredView(source, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv' and method 'jumpToSelectVouchers'");
    target.recharge_coupon_tv = Utils.castView(view, R.id.recharge_coupon_tv, "field 'recharge_coupon_tv'", TextView.class);
    rechargeCouponTvView = view;
    // Debouncing drops clicks that arrive before the listener re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectVouchers();
      }
    });
    target.select_address_tip_tv = Utils.findRequiredViewAsType(source, R.id.select_address_tip_tv, "field 'select_address_tip_tv'", TextView.class);
    target.select_address_rl = Utils.findRequiredViewAsType(source, R.id.select_address_rl, "field 'select_address_rl'", RelativeLayout.class);
    // The submit button uses the same debouncing, so a very fast second tap is dropped. Taps that
    // are further apart still call jumpToSubmit again.
    view = Utils.findRequiredView(source, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv' and method 'jumpToSubmit'");
    target.order_botton_sum_tv = Utils.castView(view, R.id.order_botton_sum_tv, "field 'order_botton_sum_tv'", TextView.class);
    orderBottonSumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSubmit();
      }
    });
    // Self pickup and express delivery are bound as two separate image views with separate
    // handlers. Choosing between them is left to the activity.
    view = Utils.findRequiredView(source, R.id.delivery_self_pickup_iv, "field 'delivery_self_pickup_iv' and method 'selfPickUp'");
    target.delivery_self_pickup_iv = Utils.castView(view, R.id.delivery_self_pickup_iv, "field 'delivery_self_pickup_iv'", ImageView.class);
    deliverySelfPickupIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selfPickUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_express_iv, "field 'delivery_express_iv' and method 'sendToHome'");
    target.delivery_express_iv = Utils.castView(view, R.id.delivery_express_iv, "field 'delivery_express_iv'", ImageView.class);
    deliveryExpressIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendToHome();
      }
    });
    target.item_remark_et = Utils.findRequiredViewAsType(source, R.id.item_remark_et, "field 'item_remark_et'", EditText.class);
    // No activity field is bound to this row. It exists here only as a click target.
    view = Utils.findRequiredView(source, R.id.order_address_ll, "method 'jumpToSelectAddress'");
    orderAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectAddress();
      }
    });
    // Like the address row, this is only a click target, and it calls a separate handler.
    view = Utils.findRequiredView(source, R.id.select_distribution_center_ll, "method 'jumpToSelectDAddress'");
    selectDistributionCenterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSelectDAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderImmediateActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of the layout that is going
    // away.
    target.order_person_name_tv = null;
    target.order_person_phone_tv = null;
    target.order_person_address_tv = null;
    target.order_info_detail_lv = null;
    target.order_sum_tv = null;
    target.fright_coupon_tv = null;
    target.taxation_coupon_tv = null;
    target.total_money_coupon_tv = null;
    target.recharge_coupon_tv = null;
    target.select_address_tip_tv = null;
    target.select_address_rl = null;
    target.order_botton_sum_tv = null;
    target.delivery_self_pickup_iv = null;
    target.delivery_express_iv = null;
    target.item_remark_et = null;

    // Detaching listeners releases the anonymous listener objects, which hold the activity.
    orderAddressLlView.setOnClickListener(null);
    orderAddressLlView = null;
    orderBottonSumTvView.setOnClickListener(null);
    orderBottonSumTvView = null;
    rechargeCouponTvView.setOnClickListener(null);
    rechargeCouponTvView = null;
    deliveryExpressIvView.setOnClickListener(null);
    deliveryExpressIvView = null;
    deliverySelfPickupIvView.setOnClickListener(null);
    deliverySelfPickupIvView = null;
    selectDistributionCenterLlView.setOnClickListener(null);
    selectDistributionCenterLlView = null;
  }
}
