package com.jalvevex.hongxin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.jalvevex.hongxin.R;

/**
 * Connects a MineFragment to the views of its layout. It fills the fragment's view fields and
 * routes clicks to its handler methods. Every view that gets a listener is also kept in a field of
 * this class, so unbind can detach exactly those listeners.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view2131624574;

  private View view2131624578;

  private View view2131624575;

  private View view2131624581;

  private View view2131624584;

  private View view2131624585;

  private View view2131624492;

  private View view2131624477;

  private View view2131624484;

  private View view2131624487;

  private View view2131624489;

  private View view2131624491;

  private View view2131624478;

  private View view2131624488;

  private View view2131624476;

  private View view2131624480;

  private View view2131624482;

  private View view2131624479;

  private View view2131624481;

  private View view2131624483;

  private View view2131624493;

  private View view2131624495;

  private View view2131624497;

  private View view2131296922;

  private View view2131296923;

  private View view2131296924;

  private View view2131296925;

  private View view2131296915;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // The target is kept so unbind can clear the fragment's fields. It is also how unbind detects
    // that it already ran.
    this.target = target;

    View view;
    // A missing id or wrong view type throws during construction, so a layout change that drops
    // any of these views breaks binding at once.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The description string names both the field and the handler. It only shapes the failure
    // message when the id is absent from source, since a required lookup throws instead of
    // returning null.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'jumpToPersonData'");
    // The same view found above is cast here, so a layout entry of the wrong type fails at bind
    // time. It does not fail later at first use.
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", HeadImageView.class);
    view2131624574 = view;
    // Clicks go through DebouncingOnClickListener, so a rapid second tap on any bound view is
    // dropped and the handler does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToPersonData();
      }
    });
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.mine_identityTv = Utils.findRequiredViewAsType(source, R.id.mine_identityTv, "field 'mine_identityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mineloginTv, "field 'mineloginTv' and method 'mineloginclick'");
    target.mineloginTv = Utils.castView(view, R.id.mineloginTv, "field 'mineloginTv'", TextView.class);
    view2131624578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineloginclick();
      }
    });
    target.mine_balance_amount = Utils.findRequiredViewAsType(source, R.id.mine_balance_amount, "field 'mine_balance_amount'", TextView.class);
    target.mine_integral_amount = Utils.findRequiredViewAsType(source, R.id.mine_integral_amount, "field 'mine_integral_amount'", TextView.class);
    // From here on the views are bound for clicks only; the fragment gets no field for them. That
    // is why each one is kept only in this class's own fields.
    view = Utils.findRequiredView(source, R.id.rl_mine5_order, "method 'myshoppingOrderclick'");
    view2131624581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myshoppingOrderclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_mine_lable2, "method 'jumpToOrder1'");
    view2131624584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOrder1();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_mine_lable3, "method 'jumpToOrder3'");
    view2131624585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOrder3();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_mine_lable4, "method 'jumpToOrder4'");
    view2131624492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOrder4();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_mine_lable5, "method 'jumpToCoupon'");
    view2131624477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine1_share, "method 'jumpToRechargeTip22'");
    view2131624484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToRechargeTip22();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mid1_linear, "method 'myrecommendclick'");
    view2131624487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myrecommendclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine3_share, "method 'add_addressclick'");
    view2131624489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_addressclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine6_collect, "method 'my_collectclick'");
    view2131624491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my_collectclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine7_setting_info, "method 'mysettingclick'");
    view2131624478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mysettingclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_rl, "method 'myUserInfoclick'");
    view2131624488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myUserInfoclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine9_feedback, "method 'myUpgradeclick'");
    view2131624476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myUpgradeclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine10_business_center, "method 'jumpToMallTip'");
    view2131624480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMallTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine5_point, "method 'myReportclick'");
    view2131624482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myReportclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine2_recommend, "method 'myRecommendclick'");
    view2131624479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myRecommendclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable1, "method 'jumpToUpgrade'");
    view2131624481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToUpgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable2, "method 'jumpToOrder2'");
    view2131624483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOrder2();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable3, "method 'jumpintegral'");
    view2131624493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpintegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable4, "method 'jumpToIncome'");
    view2131624495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable5, "method 'jumpToCoupon5'");
    view2131624497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCoupon5();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable6, "method 'jumpToRechargeTip'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToRechargeTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable7, "method 'jumpToRecharge'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable8, "method 'jumpReview'");
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable9, "method 'jumpToccount'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable10, "method 'jumpToZhaoShang'");
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToZhaoShang();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // After this call, the fragment's bound fields are null. Code in the fragment that runs later
    // must not assume they are still set.
    MineFragment target = this.target;
    // A second unbind call fails here rather than silently passing, so each binding is cleared
    // exactly once. The target is read into a local and the field nulled before anything else, so
    // a later call always sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment
    // instance lives on.
    target.imageView = null;
    target.userHead = null;
    target.top_title_tv = null;
    target.mine_identityTv = null;
    target.mineloginTv = null;
    target.mine_balance_amount = null;
    target.mine_integral_amount = null;

    // Each listener is detached before its field is nulled. The anonymous listeners hold the
    // fragment as target, so a view that outlives the fragment would otherwise keep it reachable
    // and could still call into it after unbind.
    view2131624574.setOnClickListener(null);
    view2131624574 = null;
    view2131624578.setOnClickListener(null);
    view2131624578 = null;
    view2131624581.setOnClickListener(null);
    view2131624581 = null;
    view2131624584.setOnClickListener(null);
    view2131624584 = null;
    view2131624585.setOnClickListener(null);
    view2131624585 = null;
    view2131624492.setOnClickListener(null);
    view2131624492 = null;
    view2131624477.setOnClickListener(null);
    view2131624477 = null;
    view2131624484.setOnClickListener(null);
    view2131624484 = null;
    view2131624487.setOnClickListener(null);
    view2131624487 = null;
    view2131624489.setOnClickListener(null);
    view2131624489 = null;
    view2131624491.setOnClickListener(null);
    view2131624491 = null;
    view2131624478.setOnClickListener(null);
    view2131624478 = null;
    view2131624488.setOnClickListener(null);
    view2131624488 = null;
    view2131624476.setOnClickListener(null);
    view2131624476 = null;
    view2131624480.setOnClickListener(null);
    view2131624480 = null;
    view2131624482.setOnClickListener(null);
    view2131624482 = null;
    view2131624479.setOnClickListener(null);
    view2131624479 = null;
    view2131624481.setOnClickListener(null);
    view2131624481 = null;
    view2131624483.setOnClickListener(null);
    view2131624483 = null;
    view2131624493.setOnClickListener(null);
    view2131624493 = null;
    view2131624495.setOnClickListener(null);
    view2131624495 = null;
    view2131624497.setOnClickListener(null);
    view2131624497 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
  }
}
