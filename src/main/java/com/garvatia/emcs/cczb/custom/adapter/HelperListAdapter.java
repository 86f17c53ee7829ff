/*
 * List adapter for helpers that recycles rows through HelperViewHolder tags. Each row gets a photo
 * loaded asynchronously by Universal Image Loader with the application's shared cache options,
 * plus the name, level, review score and service count.
 */
package com.garvatia.emcs.cczb.custom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvatia.emcs.cczb.common.util.StringUtil;
import com.garvatia.emcs.cczb.custom.CustomApplication;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.model.Helper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Adapter for the helper list; each row shows the photo, name, level, review score and the number
 * of services done.
 */
public class HelperListAdapter extends BaseAdapter {
	private List<Helper> helpers;

	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;

	public HelperListAdapter(Context context, List<Helper> helpers) {
		this.helpers = helpers;
		this.inflater = LayoutInflater.from(context);

		// The options are fetched once from the application singleton and reused for every row, so
		// that instance must already exist when the adapter is built.
		this.imageOptions = CustomApplication.application.getImageCacheOptions();
	}

	@Override
	public int getCount() {
		return helpers.size();
	}

	@Override
	public Object getItem(int position) {
		return helpers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Helper helper = helpers.get(position);

		HelperViewHolder holder = null;
		if(convertView == null) {
			holder = new HelperViewHolder();
			convertView = inflater.inflate(R.layout.item_helper, null);
			holder.photo = (ImageView) convertView.findViewById(R.id.helper_photo);
			holder.name = (TextView) convertView.findViewById(R.id.helper_name);
			holder.level = (TextView) convertView.findViewById(R.id.helper_level);
			holder.score = (TextView) convertView.findViewById(R.id.helper_score);
			holder.serviceCount = (TextView) convertView.findViewById(R.id.helper_service_count);
			convertView.setTag(holder);
		}else {
			holder = (HelperViewHolder) convertView.getTag();
		}

		// Calling displayImage on every bind lets the loader take over a recycled ImageView for
		// the new row's photo.
		ImageLoader.getInstance().displayImage(helper.getUserPhotoPath(),
				holder.photo, imageOptions);
		holder.name.setText(StringUtil.nullToEmpty(helper.getName()));
		holder.level.setText(StringUtil.nullToEmpty(helper.getLevel()));
		// The score gets a 评分 prefix and a space, so 4.8 shows as 评分 4.8.
		holder.score.setText("评分 " + StringUtil.nullToEmpty(helper.getAvgReviewScore()));
		// The count is concatenated directly, so 12 shows as 服务12次.
		holder.serviceCount.setText("服务" + helper.getServiceCount() + "次");

		return convertView;
	}
}
