/*
 * Builds a drop-down list from two resource arrays, one of labels and one of matching int values,
 * and keeps the current choice in a DropMenuAdapter. Row taps update that choice through
 * DropMenuItemClickListener. A tap on the header calls the listener given to setCloseListener,
 * which may be set at any time after construction.
 */
package com.garvatia.emcs.cczb.custom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garvatia.emcs.cczb.R;
import com.garvatia.emcs.cczb.common.view.dropmenu.DropMenuAdapter;

import java.util.Arrays;
import java.util.List;

public class DropMenuLayout extends RelativeLayout{
	
	private ListView listView;
	private LinearLayout header;
	
	/**
	 * values and labels are read with the same index, so the two resource arrays must have the
	 * same length and order.
	 */
	private int[] values;
	View.OnClickListener closeListener;
	DropMenuAdapter adapter;
	
	private List<String> labels;

	public DropMenuLayout(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_drop_menu, this, true);
		header = (LinearLayout) findViewById(R.id.header);
		
		labels = Arrays.asList(getResources().getStringArray(R.array.order_search_labels));
		values = getResources().getIntArray(R.array.order_search_values);
		
		listView = (ListView) findViewById(R.id.list_view);
		adapter = new DropMenuAdapter(getContext(), labels);
		
		listView.setDividerHeight(0);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new DropMenuItemClickListener(this));
		
		header.setOnClickListener(new DropMenuCloseListener(this));
	}
	
	/**
	 * 获取选中位置
	 */
	public int getSelectedIndex() {
		return adapter.getSelectedIndex();
	}
	
	/**
	 * 获取选中值
	 */
	public int getSelectedValue() {
		// For example, selected index 2 returns the third int of order_search_values.
		return values[getSelectedIndex()];
	}
	
	/**
	 * 获取选中名称
	 */
	public String getSelectedLabel() {
		return labels.get(getSelectedIndex());
	}
	
	/**
	 * 设置关闭监听器
	 */
	public void setCloseListener(OnClickListener closeListener) {
		this.closeListener = closeListener;
	}
	
}
