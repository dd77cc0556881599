/*
 * Typed references for the activity_md5 layout: a LinearLayout root with the included title bar,
 * an EditText, a Button and a TextView. bind looks them up in that order and builds the holder
 * only when all four are found; otherwise it leaves the labelled block early and reports the last
 * id it tried.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;

public final class ActivityMd5Binding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TitleBarBinding includeTitle;

	@NonNull
	public final EditText inputEt;

	@NonNull
	public final Button md5Btn;

	@NonNull
	public final TextView resultTv;

	private ActivityMd5Binding(@NonNull LinearLayout rootView,
			@NonNull TitleBarBinding includeTitle,
			@NonNull EditText inputEt,
			@NonNull Button md5Btn,
			@NonNull TextView resultTv) {
		this.rootView = rootView;
		this.includeTitle = includeTitle;
		this.inputEt = inputEt;
		this.md5Btn = md5Btn;
		this.resultTv = resultTv;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMd5Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMd5Binding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent provides layout params for the root; the view is added to parent by hand only
		// when attachToParent is true, which then needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_md5, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMd5Binding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.include_title;
			View includeTitleView = rootView.findViewById(id);
			if (includeTitleView == null) {
				break missingId;
			}
			// TitleBarBinding.bind can throw on its own for a missing back_iv or title_tv, before
			// input_et is looked up.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);

			id = R.id.input_et;
			EditText inputEt = rootView.findViewById(id);
			if (inputEt == null) {
				break missingId;
			}

			id = R.id.md5_btn;
			Button md5Btn = rootView.findViewById(id);
			if (md5Btn == null) {
				break missingId;
			}

			id = R.id.result_tv;
			TextView resultTv = rootView.findViewById(id);
			if (resultTv == null) {
				break missingId;
			}

			return new ActivityMd5Binding((LinearLayout) rootView, includeTitle, inputEt, md5Btn, resultTv);
		}
		// With input_et present but md5_btn missing, id is R.id.md5_btn here, so the message names
		// md5_btn even if result_tv is missing as well.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
