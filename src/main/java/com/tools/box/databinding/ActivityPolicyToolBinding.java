/*
 * Holds typed references to the views of the activity_policy_tool layout: an included title bar, a
 * back image, a title text and a WebView. Callers get an instance in one of two ways. They can
 * inflate the layout with an optional parent, or pass an inflated root to bind. bind finds the
 * four children in declaration order and needs every one of them. The first absent one stops the
 * lookups and raises a NullPointerException with that view's resource name.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class ActivityPolicyToolBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout includeTitle;

	@NonNull
	public final ImageView policybackIv;

	@NonNull
	public final TextView titleTv;

	@NonNull
	public final WebView webview;

	private ActivityPolicyToolBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout includeTitle,
			@NonNull ImageView policybackIv,
			@NonNull TextView titleTv,
			@NonNull WebView webview) {
		this.rootView = rootView;
		this.includeTitle = includeTitle;
		this.policybackIv = policybackIv;
		this.titleTv = titleTv;
		this.webview = webview;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityPolicyToolBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityPolicyToolBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is always false here, so inflate itself decides whether to call addView.
		// The returned binding is the same either way.
		View root = inflater.inflate(R.layout.activity_policy_tool, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityPolicyToolBinding bind(@NonNull View rootView) {
		int id;
		// Each null result breaks out to the error path. id is updated before every lookup, so
		// getResourceName reports the first missing view, for example title_tv when only that one
		// is absent.
		missingId: {
			id = R.id.include_title;
			// The included title is found by the include tag's ID and typed as a ConstraintLayout,
			// so the included layout's root has to be that type.
			ConstraintLayout includeTitle = rootView.findViewById(id);
			if (includeTitle == null) {
				break missingId;
			}

			id = R.id.policybackIv;
			ImageView policybackIv = rootView.findViewById(id);
			if (policybackIv == null) {
				break missingId;
			}

			id = R.id.title_tv;
			TextView titleTv = rootView.findViewById(id);
			if (titleTv == null) {
				break missingId;
			}

			id = R.id.webview;
			WebView webview = rootView.findViewById(id);
			if (webview == null) {
				break missingId;
			}

			// The cast assumes a ConstraintLayout root; any other root fails here with
			// ClassCastException rather than with the missing-ID exception.
			return new ActivityPolicyToolBinding((ConstraintLayout) rootView, includeTitle,
					policybackIv, titleTv, webview);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
