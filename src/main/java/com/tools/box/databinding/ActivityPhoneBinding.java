/*
 * Typed references for the activity_phone layout: a LinearLayout root, the included title bar and
 * one TextView. inflate passes the inflated root to bind, which resolves include_title and then
 * info_tv and throws a NullPointerException with the resource name of the first one absent.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class ActivityPhoneBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TitleBarBinding includeTitle;

	@NonNull
	public final TextView infoTv;

	private ActivityPhoneBinding(@NonNull LinearLayout rootView,
			@NonNull TitleBarBinding includeTitle,
			@NonNull TextView infoTv) {
		this.rootView = rootView;
		this.includeTitle = includeTitle;
		this.infoTv = infoTv;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent only lends layout params; attachToParent true adds the view by hand and so
		// requires a non-null parent.
		View root = inflater.inflate(R.layout.activity_phone, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityPhoneBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.include_title;
			View includeTitleView = rootView.findViewById(id);
			if (includeTitleView == null) {
				break missingId;
			}
			// Wrapping the include in TitleBarBinding exposes its back_iv and title_tv through
			// includeTitle, and throws if either is missing.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);

			id = R.id.info_tv;
			TextView infoTv = rootView.findViewById(id);
			if (infoTv == null) {
				break missingId;
			}

			return new ActivityPhoneBinding((LinearLayout) rootView, includeTitle, infoTv);
		}
		// getResourceName gives the package:type/entry form of id, which is the include id or
		// info_tv depending on where the lookup stopped.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
