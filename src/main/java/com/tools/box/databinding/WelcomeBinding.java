/*
 * Typed references for the welcome layout: a LinearLayout root and one TextView. bind looks up
 * version_text and either builds the holder or throws a NullPointerException with that id's
 * resource name.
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

public final class WelcomeBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView versionText;

	private WelcomeBinding(@NonNull LinearLayout rootView,
			@NonNull TextView versionText) {
		this.rootView = rootView;
		this.versionText = versionText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent supplies only layout params; the view is added to parent by hand when
		// attachToParent is true, which then needs a non-null parent.
		View root = inflater.inflate(R.layout.welcome, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WelcomeBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.version_text;
			TextView versionText = rootView.findViewById(id);
			if (versionText == null) {
				break missingId;
			}

			return new WelcomeBinding((LinearLayout) rootView, versionText);
		}
		// There is only one lookup, so id can only be R.id.version_text here.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
