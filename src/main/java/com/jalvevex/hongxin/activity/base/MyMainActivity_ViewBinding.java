/*
 * Finds each view field of MyMainActivity by resource id and assigns it, then clears those fields
 * again on unbind. ButterKnife.bind(this) in onCreate creates this class by its name, so the
 * layout from setContentView must already be set.
 */
package com.jalvevex.hongxin.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.selfview.CustomViewPager;

public class MyMainActivity_ViewBinding implements Unbinder {
  private MyMainActivity target;

  @UiThread
  public MyMainActivity_ViewBinding(MyMainActivity target) {
    // The single-argument constructor uses the window's decor view as the search root, so every id
    // below must exist in the layout the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMainActivity_ViewBinding(MyMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The
    // description string names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", CustomViewPager.class);
    target.rl_index = Utils.findRequiredViewAsType(source, R.id.rl_index, "field 'rl_index'", RelativeLayout.class);
    target.rl_business = Utils.findRequiredViewAsType(source, R.id.rl_business, "field 'rl_business'", RelativeLayout.class);
    target.rl_group = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rl_group'", RelativeLayout.class);
    target.rl_my = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rl_my'", RelativeLayout.class);
    target.main_indexTv = Utils.findRequiredViewAsType(source, R.id.main_indexTv, "field 'main_indexTv'", TextView.class);
    target.main_businessTv = Utils.findRequiredViewAsType(source, R.id.main_businessTv, "field 'main_businessTv'", TextView.class);
    target.main_groupTv = Utils.findRequiredViewAsType(source, R.id.main_groupTv, "field 'main_groupTv'", TextView.class);
    target.main_myTv = Utils.findRequiredViewAsType(source, R.id.main_myTv, "field 'main_myTv'", TextView.class);
    target.main_indexIv = Utils.findRequiredViewAsType(source, R.id.main_indexIv, "field 'main_indexIv'", ImageView.class);
    target.main_businessIv = Utils.findRequiredViewAsType(source, R.id.main_businessIv, "field 'main_businessIv'", ImageView.class);
    target.main_groupIv = Utils.findRequiredViewAsType(source, R.id.main_groupIv, "field 'main_groupIv'", ImageView.class);
    target.main_myIv = Utils.findRequiredViewAsType(source, R.id.main_myIv, "field 'main_myIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMainActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's view references. Code that reads these fields after
    // unbind gets null.
    target.mViewPager = null;
    target.rl_index = null;
    target.rl_business = null;
    target.rl_group = null;
    target.rl_my = null;
    target.main_indexTv = null;
    target.main_businessTv = null;
    target.main_groupTv = null;
    target.main_myTv = null;
    target.main_indexIv = null;
    target.main_businessIv = null;
    target.main_groupIv = null;
    target.main_myIv = null;
  }
}
