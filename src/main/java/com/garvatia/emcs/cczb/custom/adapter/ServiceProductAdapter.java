/*
 * ListView adapter for ServiceProduct rows, each showing an image, a name and a price. getView
 * reuses row views through a ViewHolder stored as the view's tag. It loads the image with
 * Universal Image Loader using the app-wide options and formats the price with a yen sign and an
 * optional suffix. The count and the items come straight from the list passed in.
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
import com.garvatia.emcs.cczb.custom.model.ServiceProduct;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ServiceProductAdapter extends BaseAdapter {
	private Context context;
	/**
	 * 0 appends the "起" suffix to the price; any other value shows the plain price.
	 */
	private int showStartingPrice;
	private List products;
	
	private LayoutInflater inflater;
	DisplayImageOptions imageOptions;
	
	public ServiceProductAdapter(Context context, List products, int showStartingPrice) {
		this.context = context;
		this.products = products;
		this.showStartingPrice = showStartingPrice;
		this.inflater = LayoutInflater.from(context);
		
		// Read from the static CustomApplication.application, so that field must be set before an
		// adapter is built.
		this.imageOptions = CustomApplication.application.getImageCacheOptions();
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position, so it changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The list is raw, so an element that is not a ServiceProduct throws ClassCastException
		// here.
		ServiceProduct product = (ServiceProduct) products.get(position);
		
		ViewHolder holder = null;
		// New rows are inflated and cache their child views in a holder. Recycled rows get the
		// holder back from their tag.
		if(convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.listitem_service_product, null);
			holder.image = (ImageView) convertView.findViewById(R.id.user_head);
			holder.name = (TextView) convertView.findViewById(R.id.product_name);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Runs for every row, new or recycled, so a reused view shows this product's image rather
		// than the previous one's.
		ImageLoader.getInstance().displayImage(product.getAppPicPath(),
				holder.image, imageOptions);
		holder.name.setText(StringUtil.nullToEmpty(product.getServiceProductName()));
		// For a price of "99", the text is "¥99起" when showStartingPrice is 0 and "¥99" otherwise.
		holder.price.setText("¥" + StringUtil.nullToEmpty(product.getPrice()) + (showStartingPrice == 0 ? "起" : ""));
		
		return convertView;
	}

	
}
