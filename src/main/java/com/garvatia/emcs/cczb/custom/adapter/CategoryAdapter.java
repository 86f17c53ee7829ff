/*
 * List adapter for the category column that reads ServiceCategory items from a raw list and
 * recycles rows through ViewHolder tags. Each row is styled from the item's check flag: a white
 * background and red name when checked, a light grey background and dark text otherwise.
 */
package com.garvatia.emcs.cczb.custom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvatia.emcs.cczb.common.util.StringUtil;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.model.ServiceCategory;

import java.util.List;

/**
 * Adapter for the category column; each row shows the category name, and the checked one is
 * drawn white with red text, the others grey.
 */
public class CategoryAdapter extends BaseAdapter {
	private List categories;
	private LayoutInflater inflater;

	/**
	 * Categories must hold ServiceCategory items, since getView casts them.
	 */
	public CategoryAdapter(Context context, List categories) {
		this.categories = categories;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This cast throws ClassCastException if the list holds anything other than
		// ServiceCategory.
		ServiceCategory category = (ServiceCategory) categories.get(position);

		// A new row caches its name view in the tag, and a recycled row reads it back, so
		// findViewById runs once per inflated row.
		ViewHolder holder = null;
		if(convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means layout params from the row's XML root are not
			// applied.
			convertView = inflater.inflate(R.layout.item_category, null);
			holder.name = (TextView) convertView.findViewById(R.id.category_name);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.name.setText(StringUtil.nullToEmpty(category.getCategoryName()));
		// 选中的分类突出显示
		if (category.isCheck()) {
			convertView.setBackgroundColor(Color.WHITE);
			holder.name.setTextColor(Color.parseColor("#E8383D"));
		} else {
			convertView.setBackgroundColor(Color.parseColor("#F2F2F2"));
			holder.name.setTextColor(Color.parseColor("#333333"));
		}

		return convertView;
	}
}
