/*
 * Maps the activity_main_tools layout's child views onto typed fields so callers skip their own
 * findViewById calls. Both inflate methods end in bind, and bind can also take a view tree that is
 * already inflated. bind looks up container, settingTv, toolsTv and webview in that order. It
 * builds the object only when all four are found, and otherwise throws naming the first missing
 * ID.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class ActivityMainToolsBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final FrameLayout container;

	@NonNull
	public final TextView settingTv;

	@NonNull
	public final TextView toolsTv;

	@NonNull
	public final WebView webview;

	private ActivityMainToolsBinding(@NonNull ConstraintLayout rootView,
			@NonNull FrameLayout container,
			@NonNull TextView settingTv,
			@NonNull TextView toolsTv,
			@NonNull WebView webview) {
		this.rootView = rootView;
		this.container = container;
		this.settingTv = settingTv;
		this.toolsTv = toolsTv;
		this.webview = webview;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMainToolsBinding inflate(@NonNull LayoutInflater inflater) {
		// Passing a null parent and false gives a standalone tree with no layout params taken from
		// any parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMainToolsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false still lets the parent supply layout params; the manual
		// addView below then attaches only on request.
		View root = inflater.inflate(R.layout.activity_main_tools, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMainToolsBinding bind(@NonNull View rootView) {
		int id;
		// Any failed lookup breaks out of this block before the constructor. Since id keeps the
		// last ID tried, the exception below names exactly the view that was absent.
		missingId: {
			id = R.id.container;
			FrameLayout container = rootView.findViewById(id);
			if (container == null) {
				break missingId;
			}

			id = R.id.settingTv;
			TextView settingTv = rootView.findViewById(id);
			if (settingTv == null) {
				break missingId;
			}

			id = R.id.toolsTv;
			TextView toolsTv = rootView.findViewById(id);
			if (toolsTv == null) {
				break missingId;
			}

			id = R.id.webview;
			WebView webview = rootView.findViewById(id);
			if (webview == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout, or this cast throws ClassCastException.
			return new ActivityMainToolsBinding((ConstraintLayout) rootView, container, settingTv,
					toolsTv, webview);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
