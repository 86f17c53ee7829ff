/*
 * List adapter for the home-tab news grid that casts each raw list entry to Information and
 * recycles rows through NewsViewHolder tags. Each row starts an icon load with the application's
 * shared image options and sets the title and summary, with null text shown as empty.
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
import com.garvatia.emcs.cczb.custom.model.Information;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Adapter for the news grid on the home tab; each row shows the icon, title and summary.
 */
public class NewsAdapter extends BaseAdapter {
	private List news;

	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;

	/**
	 * News must hold Information items, since getView casts them.
	 */
	public NewsAdapter(Context context, List news) {
		this.news = news;
		this.inflater = LayoutInflater.from(context);

		// The shared options are read once here from the application object, which must already be
		// set.
		this.imageOptions = CustomApplication.application.getImageCacheOptions();
	}

	@Override
	public int getCount() {
		return news.size();
	}

	@Override
	public Object getItem(int position) {
		return news.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any entry that is not an Information throws ClassCastException here.
		Information information = (Information) news.get(position);

		NewsViewHolder holder = null;
		// Only a freshly inflated row looks up its three child views; recycled rows read them back
		// from the tag.
		if(convertView == null) {
			holder = new NewsViewHolder();
			convertView = inflater.inflate(R.layout.item_news, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.news_icon);
			holder.title = (TextView) convertView.findViewById(R.id.news_title);
			holder.about = (TextView) convertView.findViewById(R.id.news_about);
			convertView.setTag(holder);
		}else {
			holder = (NewsViewHolder) convertView.getTag();
		}

		ImageLoader.getInstance().displayImage(information.getInfoIconURL(),
				holder.icon, imageOptions);
		holder.title.setText(StringUtil.nullToEmpty(information.getTitle()));
		holder.about.setText(StringUtil.nullToEmpty(information.getAbout()));

		return convertView;
	}
}
