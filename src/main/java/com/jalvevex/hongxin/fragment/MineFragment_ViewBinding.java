/*
 * Connects the MineFragment layout to the fragment. The constructor looks up each required view
 * under source and stores seven of them in the fragment's fields. It also attaches debounced click
 * listeners that call the fragment's handler methods. Each clickable view is kept in a private
 * field here so unbind can later detach its listener. Construct on the UI thread once the view
 * tree exists, and call unbind exactly once; a second call throws.
 */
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
 * Implements Unbinder, so the fragment can hold this object as the single handle it calls to
 * release its bound views and listeners.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and nulled at the start of unbind, and
   * that null is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept here only so unbind can reach it and remove its listener. Most of
   * these have no matching field in the fragment and exist only for their click handler.
   */
  private View userHeadView;

  private View mineloginTvView;

  private View view2131624575;

  private View rlMine5OrderView;

  private View indexMineLable2View;

  private View indexMineLable3View;

  private View indexMineLable4View;

  private View indexMineLable5View;

  private View rlMine1ShareView;

  private View mineMid1LinearView;

  private View rlMine3ShareView;

  private View rlMine6CollectView;

  private View rlMine7SettingInfoView;

  private View topRightRlView;

  private View rlMine9FeedbackView;

  private View rlMine10BusinessCenterView;

  private View rlMine5PointView;

  private View rlMine2RecommendView;

  private View indexLable1View;

  private View indexLable2View;

  private View indexLable3View;

  private View indexLable4View;

  private View indexLable5View;

  private View indexLable6View;

  private View indexLable7View;

  private View indexLable8View;

  private View indexLable9View;

  private View indexLable10View;

  /**
   * Every lookup is required, so if source lacks any of these ids, or holds a view of another
   * type, the constructor throws and no listeners after that point are attached.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every lookup that needs a listener. Each result is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // Finds and casts in one step. The quoted description becomes part of the exception message
    // when the id is missing or the type does not match.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // Views that need both a fragment field and a click handler are found once and then cast. This
    // way the fragment's field and the listener refer to the same View instance.
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'jumpToPersonData'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", HeadImageView.class);
    userHeadView = view;
    // The anonymous listener captures target, which is why unbind must detach it. Debouncing means
    // a rapid second tap on any debounced view is ignored until the main thread has processed the
    // first.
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
    mineloginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineloginclick();
      }
    });
    target.mine_balance_amount = Utils.findRequiredViewAsType(source, R.id.mine_balance_amount, "field 'mine_balance_amount'", TextView.class);
    target.mine_integral_amount = Utils.findRequiredViewAsType(source, R.id.mine_integral_amount, "field 'mine_integral_amount'", TextView.class);
    // Click-only binding: the fragment gets no field for this view. The description names the
    // handler, so a missing-id error points at myshoppingOrderclick.
    view = Utils.findRequiredView(source, R.id.rl_mine5_order, "method 'myshoppingOrderclick'");
    rlMine5OrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myshoppingOrderclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_mine_lable2, "method 'jumpToOrder1'");
    indexMineLable2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOrder1();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_mine_lable3, "method 'jumpToOrder3'");
    indexMineLable3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOrder3();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_mine_lable4, "method 'jumpToOrder4'");
    indexMineLable4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOrder4();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_mine_lable5, "method 'jumpToCoupon'");
    indexMineLable5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCoupon();
      }
    });
    // Ids and handlers are paired only by these calls, not by matching names; here rl_mine1_share
    // runs jumpToRechargeTip22. Check the pairing here before renaming either the layout id or the
    // fragment method.
    view = Utils.findRequiredView(source, R.id.rl_mine1_share, "method 'jumpToRechargeTip22'");
    rlMine1ShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToRechargeTip22();
      }
    });
    // This handler, myrecommendclick, and myRecommendclick bound later to rl_mine2_recommend
    // differ only in letter case. Java treats them as two separate methods.
    view = Utils.findRequiredView(source, R.id.mine_mid1_linear, "method 'myrecommendclick'");
    mineMid1LinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myrecommendclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine3_share, "method 'add_addressclick'");
    rlMine3ShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_addressclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine6_collect, "method 'my_collectclick'");
    rlMine6CollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my_collectclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine7_setting_info, "method 'mysettingclick'");
    rlMine7SettingInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mysettingclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_rl, "method 'myUserInfoclick'");
    topRightRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myUserInfoclick();
      }
    });
    // The feedback row invokes myUpgradeclick. Renaming that method in the fragment means changing
    // this call too, or the code no longer compiles.
    view = Utils.findRequiredView(source, R.id.rl_mine9_feedback, "method 'myUpgradeclick'");
    rlMine9FeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myUpgradeclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine10_business_center, "method 'jumpToMallTip'");
    rlMine10BusinessCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMallTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine5_point, "method 'myReportclick'");
    rlMine5PointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myReportclick();
      }
    });
    // Not the same handler as the one bound to mine_mid1_linear, despite the near-identical name.
    view = Utils.findRequiredView(source, R.id.rl_mine2_recommend, "method 'myRecommendclick'");
    rlMine2RecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myRecommendclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable1, "method 'jumpToUpgrade'");
    indexLable1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToUpgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable2, "method 'jumpToOrder2'");
    indexLable2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOrder2();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable3, "method 'jumpintegral'");
    indexLable3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpintegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable4, "method 'jumpToIncome'");
    indexLable4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable5, "method 'jumpToCoupon5'");
    indexLable5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCoupon5();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable6, "method 'jumpToRechargeTip'");
    indexLable6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToRechargeTip();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable7, "method 'jumpToRecharge'");
    indexLable7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable8, "method 'jumpReview'");
    indexLable8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.index_lable9, "method 'jumpToccount'");
    indexLable9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToccount();
      }
    });
    // Last listener-bearing binding. A new clickable view needs a field, a block like this one,
    // and a matching detach-and-null pair in unbind.
    view = Utils.findRequiredView(source, R.id.index_lable10, "method 'jumpToZhaoShang'");
    indexLable10View = view;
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
    // A local copy lets the field be nulled right away while the fragment's fields are still
    // cleared through the copy.
    MineFragment target = this.target;
    // Fails fast on a second unbind instead of calling setOnClickListener on view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before any clearing means a re-entrant or repeated call also hits the exception
    // above.
    this.target = null;

    // Only fields that were assigned in the constructor are cleared. After this, fragment code
    // that reads them sees null rather than a detached view.
    target.imageView = null;
    target.userHead = null;
    target.top_title_tv = null;
    target.mine_identityTv = null;
    target.mineloginTv = null;
    target.mine_balance_amount = null;
    target.mine_integral_amount = null;

    // The listener must be removed while the reference is still held, so the call comes before the
    // field is nulled. Otherwise a view that outlives the binding would keep the captured fragment
    // reachable through its listener.
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    mineloginTvView.setOnClickListener(null);
    mineloginTvView = null;
    rlMine5OrderView.setOnClickListener(null);
    rlMine5OrderView = null;
    indexMineLable2View.setOnClickListener(null);
    indexMineLable2View = null;
    indexMineLable3View.setOnClickListener(null);
    indexMineLable3View = null;
    indexMineLable4View.setOnClickListener(null);
    indexMineLable4View = null;
    indexMineLable5View.setOnClickListener(null);
    indexMineLable5View = null;
    rlMine1ShareView.setOnClickListener(null);
    rlMine1ShareView = null;
    mineMid1LinearView.setOnClickListener(null);
    mineMid1LinearView = null;
    rlMine3ShareView.setOnClickListener(null);
    rlMine3ShareView = null;
    rlMine6CollectView.setOnClickListener(null);
    rlMine6CollectView = null;
    rlMine7SettingInfoView.setOnClickListener(null);
    rlMine7SettingInfoView = null;
    topRightRlView.setOnClickListener(null);
    topRightRlView = null;
    rlMine9FeedbackView.setOnClickListener(null);
    rlMine9FeedbackView = null;
    rlMine10BusinessCenterView.setOnClickListener(null);
    rlMine10BusinessCenterView = null;
    rlMine5PointView.setOnClickListener(null);
    rlMine5PointView = null;
    rlMine2RecommendView.setOnClickListener(null);
    rlMine2RecommendView = null;
    indexLable1View.setOnClickListener(null);
    indexLable1View = null;
    indexLable2View.setOnClickListener(null);
    indexLable2View = null;
    indexLable3View.setOnClickListener(null);
    indexLable3View = null;
    indexLable4View.setOnClickListener(null);
    indexLable4View = null;
    indexLable5View.setOnClickListener(null);
    indexLable5View = null;
    indexLable6View.setOnClickListener(null);
    indexLable6View = null;
    indexLable7View.setOnClickListener(null);
    indexLable7View = null;
    indexLable8View.setOnClickListener(null);
    indexLable8View = null;
    indexLable9View.setOnClickListener(null);
    indexLable9View = null;
    // Final detach. Every view field assigned in the constructor has its own pair here, so none
    // keeps a listener after unbind.
    indexLable10View.setOnClickListener(null);
    indexLable10View = null;
  }
}
