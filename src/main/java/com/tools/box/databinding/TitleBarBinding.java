/*
 * Typed references for the title_bar layout: a FrameLayout root with an ImageView and a TextView.
 * Several bindings here call this bind on their included title view, so a title bar missing
 * back_iv or title_tv makes each of those bindings throw.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class TitleBarBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ImageView backIv;

	@NonNull
	public final TextView titleTv;

	private TitleBarBinding(@NonNull FrameLayout rootView,
			@NonNull ImageView backIv,
			@NonNull TextView titleTv) {
		this.rootView = rootView;
		this.backIv = backIv;
		this.titleTv = titleTv;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent is used only for layout params; attachToParent true then requires a non-null
		// parent for the manual add.
		View root = inflater.inflate(R.layout.title_bar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TitleBarBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.back_iv;
			ImageView backIv = rootView.findViewById(id);
			if (backIv == null) {
				break missingId;
			}

			id = R.id.title_tv;
			TextView titleTv = rootView.findViewById(id);
			if (titleTv == null) {
				break missingId;
			}

			return new TitleBarBinding((FrameLayout) rootView, backIv, titleTv);
		}
		// id is back_iv if the lookup stopped at the first check and title_tv otherwise;
		// getResourceName turns it into its package:type/entry name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
