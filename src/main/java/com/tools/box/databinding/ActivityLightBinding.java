/*
 * Typed references for the activity_light layout: a LinearLayout root holding the included title
 * bar and one Button. inflate hands the inflated view to bind, which finds include_title and then
 * light_btn and throws a NullPointerException naming the first one absent.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class ActivityLightBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TitleBarBinding includeTitle;

	@NonNull
	public final Button lightBtn;

	private ActivityLightBinding(@NonNull LinearLayout rootView,
			@NonNull TitleBarBinding includeTitle,
			@NonNull Button lightBtn) {
		this.rootView = rootView;
		this.includeTitle = includeTitle;
		this.lightBtn = lightBtn;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent supplies layout params only; attachToParent true adds the view by hand and then
		// requires parent to be non-null.
		View root = inflater.inflate(R.layout.activity_light, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityLightBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.include_title;
			View includeTitleView = rootView.findViewById(id);
			if (includeTitleView == null) {
				break missingId;
			}
			// The included layout is found by its include id and then wrapped with
			// TitleBarBinding.bind, which checks that layout's own two views.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);

			id = R.id.light_btn;
			Button lightBtn = rootView.findViewById(id);
			if (lightBtn == null) {
				break missingId;
			}

			// The cast assumes the layout's top view is a LinearLayout; any other type throws
			// ClassCastException here.
			return new ActivityLightBinding((LinearLayout) rootView, includeTitle, lightBtn);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
