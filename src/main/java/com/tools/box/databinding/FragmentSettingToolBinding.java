/*
 * Typed references for the fragment_setting_tool layout: a LinearLayout root, the included title
 * bar and three TextViews. bind looks them up in declaration order inside a labelled block, and a
 * miss at any point breaks out to a NullPointerException naming that id, so only a full set
 * reaches the constructor.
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

public final class FragmentSettingToolBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TitleBarBinding includeTitle;

	@NonNull
	public final TextView userTv;

	@NonNull
	public final TextView provcyTv;

	@NonNull
	public final TextView aboutTv;

	private FragmentSettingToolBinding(@NonNull LinearLayout rootView,
			@NonNull TitleBarBinding includeTitle,
			@NonNull TextView userTv,
			@NonNull TextView provcyTv,
			@NonNull TextView aboutTv) {
		this.rootView = rootView;
		this.includeTitle = includeTitle;
		this.userTv = userTv;
		this.provcyTv = provcyTv;
		this.aboutTv = aboutTv;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentSettingToolBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentSettingToolBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// parent gives the root its layout params; the root is added to parent by hand only when
		// attachToParent is true, which then needs a non-null parent.
		View root = inflater.inflate(R.layout.fragment_setting_tool, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentSettingToolBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.include_title;
			View includeTitleView = rootView.findViewById(id);
			if (includeTitleView == null) {
				break missingId;
			}
			// TitleBarBinding.bind checks the include's own back_iv and title_tv and throws on its
			// own if one is absent.
			TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);

			id = R.id.user_tv;
			TextView userTv = rootView.findViewById(id);
			if (userTv == null) {
				break missingId;
			}

			id = R.id.provcy_tv;
			TextView provcyTv = rootView.findViewById(id);
			if (provcyTv == null) {
				break missingId;
			}

			id = R.id.about_tv;
			TextView aboutTv = rootView.findViewById(id);
			if (aboutTv == null) {
				break missingId;
			}

			return new FragmentSettingToolBinding((LinearLayout) rootView, includeTitle, userTv, provcyTv, aboutTv);
		}
		// If user_tv is found but provcy_tv is not, id holds R.id.provcy_tv here, about_tv is
		// never checked, and the message names provcy_tv alone.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
