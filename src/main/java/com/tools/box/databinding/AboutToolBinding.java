/*
 * Holds typed references to the about_tool layout: a LinearLayout root, an included title bar
 * wrapped in its own TitleBarBinding, and a TextView. The inflate overloads inflate the layout and
 * pass it to bind, which looks up each view by id and throws as soon as one is absent.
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

public final class AboutToolBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TitleBarBinding layoutTitle;

	@NonNull
	public final TextView toolVersionLabel;

	private AboutToolBinding(@NonNull LinearLayout rootView,
			@NonNull TitleBarBinding layoutTitle,
			@NonNull TextView toolVersionLabel) {
		this.rootView = rootView;
		this.layoutTitle = layoutTitle;
		this.toolVersionLabel = toolVersionLabel;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AboutToolBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static AboutToolBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToParent false gives the root layout params from parent
		// without adding it; it is added by hand below, so parent must be non-null when
		// attachToParent is true.
		View root = inflater.inflate(R.layout.about_tool, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static AboutToolBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.layout_title;
			View layoutTitleView = rootView.findViewById(id);
			if (layoutTitleView == null) {
				break missingId;
			}
			TitleBarBinding layoutTitle = TitleBarBinding.bind(layoutTitleView);

			id = R.id.tool_version_label;
			TextView toolVersionLabel = rootView.findViewById(id);
			if (toolVersionLabel == null) {
				break missingId;
			}

			return new AboutToolBinding((LinearLayout) rootView, layoutTitle, toolVersionLabel);
		}
		// id still holds the last id looked up, so the message names the view that was missing.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
