/*
 * Shows the community name stored under communityName in the sp_file preferences in a child
 * TextView, loaded when inflation finishes and reloaded on each refreshCommunityName call.
 */
package com.garvatia.emcs.cczb.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;

/**
 * 小区选择布局
 * 
 */
public class CommunitySelectLinearLayout extends LinearLayout {

	private TextView communityText;

	public CommunitySelectLinearLayout(Context context) {
		super(context);
		
	}
	public CommunitySelectLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommunitySelectLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CommunitySelectLinearLayout(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * 刷新小区名称
	 */
	public void refreshCommunityName() {
		// communityText is assigned only in onFinishInflate, so this must not run before then or
		// in edit mode, where the field stays null.
		communityText.setText(PreferenceUtil.getString(getContext(), "sp_file", "communityName"));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Edit mode is the layout editor preview, where neither the child lookup nor the
		// preference read runs.
		if (!isInEditMode()) {
			communityText = (TextView) findViewById(R.id.community_name);

			 refreshCommunityName();
		}
	}

}
