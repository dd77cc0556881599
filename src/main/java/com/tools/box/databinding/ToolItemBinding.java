/*
 * Typed references for the tool_item layout: a LinearLayout root with an ImageView and a TextView.
 * inflate passes the inflated root to bind, which finds tool_icon and then tool_title and throws a
 * NullPointerException naming the first one missing.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class ToolItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView toolIcon;

	@NonNull
	public final TextView toolTitle;

	private ToolItemBinding(@NonNull LinearLayout rootView,
			@NonNull ImageView toolIcon,
			@NonNull TextView toolTitle) {
		this.rootView = rootView;
		this.toolIcon = toolIcon;
		this.toolTitle = toolTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ToolItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ToolItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attachToParent false gives the root layout params from parent
		// without adding it; the manual add below needs a non-null parent.
		View root = inflater.inflate(R.layout.tool_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ToolItemBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.tool_icon;
			ImageView toolIcon = rootView.findViewById(id);
			if (toolIcon == null) {
				break missingId;
			}

			id = R.id.tool_title;
			TextView toolTitle = rootView.findViewById(id);
			if (toolTitle == null) {
				break missingId;
			}

			// Both views were found here; the cast assumes a LinearLayout root and throws
			// ClassCastException otherwise.
			return new ToolItemBinding((LinearLayout) rootView, toolIcon, toolTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
