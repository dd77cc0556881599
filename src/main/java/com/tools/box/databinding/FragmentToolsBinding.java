/*
 * Wraps the fragment_tools layout, whose RecyclerView root is the only view held, so bind checks
 * it for null and casts it.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class FragmentToolsBinding implements ViewBinding {
	@NonNull
	private final RecyclerView rootView;

	private FragmentToolsBinding(@NonNull RecyclerView rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public RecyclerView getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated detached with parent's layout params; added to parent only when attachToParent
		// is true, which needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_tools, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentToolsBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		// A root of any other type throws ClassCastException here.
		return new FragmentToolsBinding((RecyclerView) rootView);
	}
}
