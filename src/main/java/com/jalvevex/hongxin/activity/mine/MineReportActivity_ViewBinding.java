/*
 * Binds the report screen's views for ButterKnife and sends confirm-button taps to
 * MineReportActivity.confirm. The constructor looks up each required view and assigns it to the
 * activity's fields; unbind clears them and detaches the click listener. unbind may run only once
 * per binding.
 */
package com.jalvevex.hongxin.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvevex.hongxin.R;

public class MineReportActivity_ViewBinding implements Unbinder {
	private MineReportActivity target;

	/**
	 * Kept so unbind can remove the click listener it set.
	 */
	private View confirmBtnView;
	@UiThread
	public MineReportActivity_ViewBinding(MineReportActivity target) {
		// Binds against the activity's decor view, so views are looked up anywhere in its window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MineReportActivity_ViewBinding(final MineReportActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the layout lacks the ID; the text names the field and method
		// for that message.
		view = Utils.findRequiredView(source, R.id.confirm_Btn, "field 'submitBtn' and method 'confirm'");
		target.submitBtn = Utils.castView(view, R.id.confirm_Btn, "field 'submitBtn'", Button.class);
		confirmBtnView = view;
		// Debouncing drops a second tap arriving before the first is handled, so confirm is not
		// started twice by one double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.confirm();
			}
		});
		target.score_user_id_et = Utils.findRequiredViewAsType(source, R.id.score_user_id_et, "field 'score_user_id_et'", EditText.class);
		target.score_title_et = Utils.findRequiredViewAsType(source, R.id.score_title_et, "field 'score_title_et'", EditText.class);
		target.contentEt = Utils.findRequiredViewAsType(source, R.id.score_content_et, "field 'contentEt'", EditText.class);
		target.scoreRatinBar = Utils.findRequiredViewAsType(source, R.id.score_rationBar, "field 'scoreRatinBar'", RatingBar.class);
		target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		MineReportActivity target = this.target;
		// A second call fails here, since target was nulled by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.submitBtn = null;
		target.score_user_id_et = null;
		target.score_title_et = null;
		target.contentEt = null;
		target.scoreRatinBar = null;
		target.container = null;

		confirmBtnView.setOnClickListener(null);
		confirmBtnView = null;
	}
}
