/*
 * Wires an IndexFragment to its inflated layout. The constructor looks up seven views by id and
 * stores them straight into the fragment's fields. It then attaches click listeners to three more
 * views, which forward to moreProduct, jumpToLocation and jumpToSearch. unbind undoes both steps
 * and can succeed only once per binding.
 */
package com.jalvevex.hongxin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.jalvevex.hongxin.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the fragment's fields; unbind sets it to null, which marks the binding
   * as spent.
   */
  private IndexFragment target;

  /**
   * The three click views are kept here only so unbind can detach their listeners, since the
   * fragment holds no field for them.
   */
  private View indexMoreProductView;

  private View topLocRlView;

  private View mine1TitleRlView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // so a layout mismatch fails here rather than leaving a null field.
    target.mPullRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.index_pull_refresh_scrollview, "field 'mPullRefreshScrollView'", PullToRefreshScrollView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.index_goods_category_gv = Utils.findRequiredViewAsType(source, R.id.index_goods_category_gv, "field 'index_goods_category_gv'", GridView.class);
    target.index_favorite_product_lv = Utils.findRequiredViewAsType(source, R.id.index_favorite_product_lv, "field 'index_favorite_product_lv'", GridView.class);
    target.index_hot_goods_lv = Utils.findRequiredViewAsType(source, R.id.index_hot_goods_lv, "field 'index_hot_goods_lv'", GridView.class);
    target.index_goods_grouping_lv = Utils.findRequiredViewAsType(source, R.id.index_goods_grouping_lv, "field 'index_goods_grouping_lv'", ListView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.index_more_product, "method 'moreProduct'");
    indexMoreProductView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a fast
    // double tap calls moreProduct once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_loc_rl, "method 'jumpToLocation'");
    topLocRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine1_title_rl, "method 'jumpToSearch'");
    mine1TitleRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshScrollView = null;
    target.convenientBanner = null;
    target.index_goods_category_gv = null;
    target.index_favorite_product_lv = null;
    target.index_hot_goods_lv = null;
    target.index_goods_grouping_lv = null;
    target.marqueeView = null;

    // Listeners are removed as well as references dropped, so a click after unbinding cannot reach
    // the released fragment.
    indexMoreProductView.setOnClickListener(null);
    indexMoreProductView = null;
    topLocRlView.setOnClickListener(null);
    topLocRlView = null;
    mine1TitleRlView.setOnClickListener(null);
    mine1TitleRlView = null;
  }
}
