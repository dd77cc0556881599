/*
 * Gives typed access to the views of the activity_ruler layout: a MyHorizontalScrollView, a number
 * TextView, a RuleView and a vertical ScrollView. The two custom view classes come from the
 * project's own custom package. Both inflate overloads lead to bind, which checks that each of the
 * four children exists before building the object. A missing child is reported by resource name in
 * a NullPointerException. The root view is stored privately and exposed only through getRoot.
 */
package com.tools.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tools.box.R;
import com.tools.box.custom.MyHorizontalScrollView;
import com.tools.box.custom.RuleView;

public final class ActivityRulerBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final MyHorizontalScrollView horScrollview;

	@NonNull
	public final TextView numTv;

	@NonNull
	public final RuleView ruleView;

	@NonNull
	public final ScrollView scrollview;

	private ActivityRulerBinding(@NonNull ConstraintLayout rootView,
			@NonNull MyHorizontalScrollView horScrollview,
			@NonNull TextView numTv,
			@NonNull RuleView ruleView,
			@NonNull ScrollView scrollview) {
		this.rootView = rootView;
		this.horScrollview = horScrollview;
		this.numTv = numTv;
		this.ruleView = ruleView;
		this.scrollview = scrollview;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
		// The one-argument form inflates with no parent and no attachment, so the caller must add
		// the root to a hierarchy itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only to give the root suitable layout params. Attaching stays
		// separate and happens below only when the caller asks for it.
		View root = inflater.inflate(R.layout.activity_ruler, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRulerBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in field order: hor_scrollview, numTv, rule_view, then scrollview. If
		// rule_view is missing, the block is left with id still set to rule_view, so the message
		// names that ID and scrollview is never searched.
		missingId: {
			id = R.id.hor_scrollview;
			MyHorizontalScrollView horScrollview = rootView.findViewById(id);
			if (horScrollview == null) {
				break missingId;
			}

			id = R.id.numTv;
			TextView numTv = rootView.findViewById(id);
			if (numTv == null) {
				break missingId;
			}

			id = R.id.rule_view;
			RuleView ruleView = rootView.findViewById(id);
			if (ruleView == null) {
				break missingId;
			}

			id = R.id.scrollview;
			ScrollView scrollview = rootView.findViewById(id);
			if (scrollview == null) {
				break missingId;
			}

			// The cast assumes the layout root is a ConstraintLayout; any other root throws
			// ClassCastException at this point.
			return new ActivityRulerBinding((ConstraintLayout) rootView, horScrollview, numTv,
					ruleView, scrollview);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
