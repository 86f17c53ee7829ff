/*
 * List adapter for the community picker over Community items; the caller can swap the list for a
 * filtered one. Each row shows the name and address, with null shown as empty text, and a check
 * mark visible only when the item's check flag is set. The flags live on the items, so the adapter
 * keeps no selection of its own.
 */
package com.garvatia.emcs.cczb.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvatia.emcs.cczb.common.util.StringUtil;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.model.Community;

import java.util.List;

/**
 * Adapter for the community picker; each row shows name and address, and a check mark on the
 * picked one.
 */
public class CommunityAdapter extends BaseAdapter {
	private List communities;
	private LayoutInflater inflater;

	/**
	 * Communities must hold Community items, since getView casts them.
	 */
	public CommunityAdapter(Context context, List communities) {
		this.communities = communities;
		this.inflater = LayoutInflater.from(context);
	}

	public Community getCommunity(int position) {
		return (Community) communities.get(position);
	}

	/**
	 * 清除所有选中标记
	 */
	public void refresh() {
		// Clears the flags on the list currently held, which after updateList is the filtered one.
		// It does not call notifyDataSetChanged, so the view changes only on the next redraw.
		for (int i = 0; i < communities.size(); i++) {
			getCommunity(i).setCheck(false);
		}
	}

	/**
	 * 显示过滤后的列表
	 */
	public void updateList(List communities) {
		// The given list replaces the held one directly, and positions passed to getCommunity then
		// refer to it.
		this.communities = communities;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return communities.size();
	}

	@Override
	public Object getItem(int position) {
		return communities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Community community = getCommunity(position);

		CommunityViewHolder holder = null;
		if(convertView == null) {
			holder = new CommunityViewHolder();
			convertView = inflater.inflate(R.layout.item_community, null);
			holder.name = (TextView) convertView.findViewById(R.id.community_name);
			holder.address = (TextView) convertView.findViewById(R.id.community_address);
			holder.check = (TextView) convertView.findViewById(R.id.community_check);
			convertView.setTag(holder);
		}else {
			holder = (CommunityViewHolder) convertView.getTag();
		}

		holder.name.setText(StringUtil.nullToEmpty(community.getName()));
		holder.address.setText(StringUtil.nullToEmpty(community.getAddress()));
		// INVISIBLE rather than GONE keeps the check's space, so row text stays aligned.
		holder.check.setVisibility(community.isCheck() ? View.VISIBLE : View.INVISIBLE);

		return convertView;
	}
}
