/*
 * Shows the city name stored under cityName in the sp_file preferences in a child TextView, filled
 * once inflation finishes and again on each refreshCityName call.
 */
package com.garvatia.emcs.cczb.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.common.util.PreferenceUtil;

/**
 * 城市选择布局
 * 
 */
public class CitySelectLinearLayout extends LinearLayout {

	TextView cityText;

	public CitySelectLinearLayout(Context context) {
		super(context);
		
	}
	public CitySelectLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CitySelectLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CitySelectLinearLayout(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * 刷新城市名称
	 */
	public void refreshCityName() {
		// cityText is only assigned in onFinishInflate, so calling this before then, or in edit
		// mode, hits a null reference.
		cityText.setText(PreferenceUtil.getString(getContext(), "sp_file", "cityName"));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Skipped in the layout editor preview, so no child lookup or preference read happens
		// there.
		if (!isInEditMode()) {
			cityText = (TextView) findViewById(R.id.city_name);

			 refreshCityName();
		}
	}

}
