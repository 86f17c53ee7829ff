package com.garvatia.emcs.cczb.custom.view.sortlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvatia.emcs.cczb.custom.R;

import java.util.List;

/**
 * Adapter for the sorted list; each row shows the name, and the first row of each letter shows
 * the letter above it. The list must hold SortEntry items sorted by letter.
 */
public class SortListAdapter extends BaseAdapter {
	/**
	 * Raw list of SortEntry, kept without copying, so changes to it show after
	 * notifyDataSetChanged.
	 */
	private List list;

	private LayoutInflater inflater;

	public SortListAdapter(Context context, List list) {
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 列表数据变化时刷新
	 */
	public void updateList(List list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not stay stable when the list changes.
		return position;
	}

	/**
	 * 首字母为section的第一个位置，没有时返回-1
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			// section is a char code, so 'B' and 66 match the same rows. Only the first char of
			// the letter is compared.
			if (((SortEntry) list.get(i)).getSortLetter().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SortEntry entry = (SortEntry) list.get(position);

		SortViewHolder holder = null;
		if (convertView == null) {
			holder = new SortViewHolder();
			// Inflated without a parent, so the row layout's root layout params are not applied.
			convertView = inflater.inflate(R.layout.item_sort_list, null);
			holder.letter = (TextView) convertView.findViewById(R.id.sort_letter);
			holder.name = (TextView) convertView.findViewById(R.id.sort_name);
			convertView.setTag(holder);
		} else {
			holder = (SortViewHolder) convertView.getTag();
		}

		// The letter shows only on the first row of its section.
		if (position == getPositionForSection(entry.getSortLetter().charAt(0))) {
			holder.letter.setVisibility(View.VISIBLE);
			holder.letter.setText(entry.getSortLetter());
		} else {
			// GONE rather than INVISIBLE, so a recycled row that once showed a letter takes no
			// header space.
			holder.letter.setVisibility(View.GONE);
		}
		holder.name.setText(entry.getName());

		return convertView;
	}
}
