/*
 * Typed references for the privacy_dialog layout: a LinearLayout root with three TextViews and two
 * Buttons, and no included layouts. inflate passes the inflated root to bind, which finds the five
 * views in declaration order and builds the holder only when all are present; the first missing
 * one ends the lookup with a NullPointerException naming it.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class PrivacyDialogBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView welcomeText;

	@NonNull
	public final TextView contentText;

	@NonNull
	public final Button agreeButton;

	@NonNull
	public final Button rejectButton;

	private PrivacyDialogBinding(@NonNull LinearLayout rootView,
			@NonNull TextView titleText,
			@NonNull TextView welcomeText,
			@NonNull TextView contentText,
			@NonNull Button agreeButton,
			@NonNull Button rejectButton) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.welcomeText = welcomeText;
		this.contentText = contentText;
		this.agreeButton = agreeButton;
		this.rejectButton = rejectButton;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent lends layout params, and attachToParent true adds the view by hand, which then
		// needs a non-null parent; the single-argument overload passes no parent, so the root gets
		// no layout params from one.
		View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static PrivacyDialogBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.title_text;
			TextView titleText = rootView.findViewById(id);
			if (titleText == null) {
				break missingId;
			}

			id = R.id.welcome_text;
			TextView welcomeText = rootView.findViewById(id);
			if (welcomeText == null) {
				break missingId;
			}

			id = R.id.content_text;
			TextView contentText = rootView.findViewById(id);
			if (contentText == null) {
				break missingId;
			}

			id = R.id.agree_button;
			Button agreeButton = rootView.findViewById(id);
			if (agreeButton == null) {
				break missingId;
			}

			id = R.id.reject_button;
			Button rejectButton = rootView.findViewById(id);
			if (rejectButton == null) {
				break missingId;
			}

			// The cast assumes the top view of privacy_dialog is a LinearLayout; any other type
			// throws ClassCastException.
			return new PrivacyDialogBinding((LinearLayout) rootView, titleText, welcomeText, contentText, agreeButton, rejectButton);
		}
		// If welcome_text is missing, id is R.id.welcome_text here and the three later views are
		// never looked up, so it is the only one named.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
