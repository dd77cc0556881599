/*
 * Wraps the activity_eat layout, whose root is itself a WebView with no child views bound, so bind
 * only checks the root and casts it.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class ActivityEatBinding implements ViewBinding {
	@NonNull
	private final WebView rootView;

	private ActivityEatBinding(@NonNull WebView rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public WebView getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityEatBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityEatBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_eat, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityEatBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			// A null root throws at once with the message "rootView"; a root that is not a WebView
			// fails the cast below with ClassCastException.
			throw new NullPointerException("rootView");
		}
		return new ActivityEatBinding((WebView) rootView);
	}
}
