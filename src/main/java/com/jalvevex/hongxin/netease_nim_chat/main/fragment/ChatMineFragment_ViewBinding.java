/*
 * Connects a ChatMineFragment's layout to the fragment. The constructor looks up views in the
 * given root, stores six of them in the fragment's fields, and attaches click listeners that
 * forward taps to fragment methods. Each clicked view is also kept in a field of its own. unbind()
 * reverses all of this: it nulls the fragment fields, removes every listener and drops the stored
 * views. unbind may succeed only once per binding, because a second call finds target already null
 * and throws.
 */
package com.jalvevex.hongxin.netease_nim_chat.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;

public class ChatMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings. It is set in the constructor and cleared by unbind,
   * so null here means the bindings have already been released.
   */
  private ChatMineFragment target;

  /**
   * Clicked views are held here as well as on the fragment, so unbind can remove their listeners
   * even for views that no fragment field refers to.
   */
  private View imageViewView;

  private View mineloginTvView;

  private View rlMine5OrderView;

  private View indexMineLable2View;

  private View indexMineLable3View;

  private View indexMineLable4View;

  private View indexMineLable5View;

  private View rlMine1ShareView;

  private View mineMid1LinearView;

  private View rlMine6CollectView;

  private View rlMine7SettingInfoView;

  private View topRightRlView;

  private View rlMine9FeedbackView;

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
   * Each Utils.findRequired* call throws if the id is absent from source, and its string argument
   * names the field or method for that error. The constructor touches views, so it must run on the
   * UI thread.
   */
  @UiThread
  public ChatMineFragment_ViewBinding(final ChatMineFragment target, View source) {
    this.target = target;

    // A reused holder: each click-bound view is fetched into it, then copied to its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'jumpToPersonData'");
    // castView checks that the found view is an ImageView before assigning it, so a layout with
    // another widget type under this id fails here rather than at first use.
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls jumpToPersonData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToPersonData();
      }
    });
    // These views are display-only. They become fields with no listener, so unbind only nulls
    // them.
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    target.mine_identityTv = Utils.findRequiredViewAsType(source, R.id.mine_identityTv, "field 'mine_identityTv'", TextView.class);
    // mineloginTv is both a fragment field and a click source, so one lookup serves both roles.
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
    // From here on, views only carry listeners and the fragment never gets a reference to them.
    // These binding fields are the only handle unbind has for removing the listeners.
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
    // Listener methods do not follow the view ids. This share row calls jumpToRechargeTip22, and
    // rl_mine9_feedback below calls myUpgradeclick, so check the method string, not the id, when
    // changing what a tap does.
    view = Utils.findRequiredView(source, R.id.rl_mine1_share, "method 'jumpToRechargeTip22'");
    rlMine1ShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToRechargeTip22();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mid1_linear, "method 'myrecommendclick'");
    mineMid1LinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myrecommendclick();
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
    view = Utils.findRequiredView(source, R.id.rl_mine9_feedback, "method 'myUpgradeclick'");
    rlMine9FeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myUpgradeclick();
      }
    });
    // myrecommendclick (on mine_mid1_linear) and myRecommendclick (here) differ only in
    // capitalisation. They are separate fragment methods, each wired to its own view.
    view = Utils.findRequiredView(source, R.id.rl_mine2_recommend, "method 'myRecommendclick'");
    rlMine2RecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myRecommendclick();
      }
    });
    // index_lable1 to index_lable10 each route to a separate fragment method. They keep the same
    // order here and in unbind, which makes a missing pair easy to spot.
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
    ChatMineFragment target = this.target;
    // Guards against a second unbind. Because target is nulled just below, a repeat call throws
    // IllegalStateException instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six views stored in fragment fields are nulled here; the fragment never held the
    // other bound views.
    target.imageView = null;
    target.top_title_tv = null;
    target.mine_identityTv = null;
    target.mineloginTv = null;
    target.mine_balance_amount = null;
    target.mine_integral_amount = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the fragment reachable. Nulling the field then releases the view itself.
    imageViewView.setOnClickListener(null);
    imageViewView = null;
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
    rlMine6CollectView.setOnClickListener(null);
    rlMine6CollectView = null;
    rlMine7SettingInfoView.setOnClickListener(null);
    rlMine7SettingInfoView = null;
    topRightRlView.setOnClickListener(null);
    topRightRlView = null;
    rlMine9FeedbackView.setOnClickListener(null);
    rlMine9FeedbackView = null;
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
    indexLable10View.setOnClickListener(null);
    indexLable10View = null;
  }
}
