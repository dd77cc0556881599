/*
 * Wraps the activity_screen_test layout, whose FrameLayout root has no child views bound by id, so
 * bind only checks the root for null and casts it.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class ActivityScreenTestBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	private ActivityScreenTestBinding(@NonNull FrameLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityScreenTestBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityScreenTestBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The root is inflated detached with parent's layout params, then added to parent only
		// when attachToParent is true, which needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_screen_test, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityScreenTestBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		return new ActivityScreenTestBinding((FrameLayout) rootView);
	}
}
