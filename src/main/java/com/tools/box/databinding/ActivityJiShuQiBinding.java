/*
 * Typed references for the activity_ji_shu_qi layout: a LinearLayout root, the title bar included
 * as include_title, a TextView and two Buttons. bind resolves them in field order and stops at the
 * first id it cannot find.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class ActivityJiShuQiBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TitleBarBinding includeTitle;

	@NonNull
	public final TextView countTv;

	@NonNull
	public final Button addBtn;

	@NonNull
	public final Button resetBtn;

	private ActivityJiShuQiBinding(@NonNull LinearLayout rootView,
			@NonNull TitleBarBinding includeTitle,
			@NonNull TextView countTv,
			@NonNull Button addBtn,
			@NonNull Button resetBtn) {
		this.rootView = rootView;
		this.includeTitle = includeTitle;
		this.countTv = countTv;
		this.addBtn = addBtn;
		this.resetBtn = resetBtn;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityJiShuQiBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityJiShuQiBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent is passed only for layout params; the view is added by hand when attachToParent
		// is true, which then needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_ji_shu_qi, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityJiShuQiBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.include_title;
			View includeTitleView = rootView.findViewById(id);
			if (includeTitleView == null) {
				break missingId;
			}
			// The included title bar is bound on its own, and if its back_iv or title_tv is
			// missing, TitleBarBinding.bind throws before the ids below are checked.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);

			id = R.id.count_tv;
			TextView countTv = rootView.findViewById(id);
			if (countTv == null) {
				break missingId;
			}

			id = R.id.add_btn;
			Button addBtn = rootView.findViewById(id);
			if (addBtn == null) {
				break missingId;
			}

			id = R.id.reset_btn;
			Button resetBtn = rootView.findViewById(id);
			if (resetBtn == null) {
				break missingId;
			}

			return new ActivityJiShuQiBinding((LinearLayout) rootView, includeTitle, countTv, addBtn, resetBtn);
		}
		// If add_btn and reset_btn are both missing, only add_btn is reported, because it is
		// looked up first and id still holds it here.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
