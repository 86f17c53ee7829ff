/*
 * Shows a searchable city list with a side letter bar for jumping. onCreate calls initViews to
 * wire the side bar, list header, adapter and search box. It then calls loadCities, whose
 * CityListResponseListener receives the result. The cities list starts empty and is the adapter's
 * initial data. Typing in the search box reaches filterCities through CitySearchTextWatcher, which
 * narrows cities and gives the sorted result to cityAdapter. initViews must run before any
 * filtering, because it creates pinyinComparator and cityAdapter.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.request.CityRequest;
import com.garvatia.emcs.cczb.custom.view.CitySelectLinearLayout;
import com.garvatia.emcs.cczb.custom.view.ClearEditText;
import com.garvatia.emcs.cczb.custom.view.sortlist.CharacterParser;
import com.garvatia.emcs.cczb.custom.view.sortlist.SideBar;
import com.garvatia.emcs.cczb.custom.view.sortlist.SortEntry;
import com.garvatia.emcs.cczb.custom.view.sortlist.SortKeyComparator;
import com.garvatia.emcs.cczb.custom.view.sortlist.SortListAdapter;
import com.lidroid.xutils.annotation.ContentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ContentView(R.layout.activity_city_select)
public class CitySelectActivity extends BaseActivity {
	private CharacterParser characterParser;
	private SideBar sideBar;
	private TextView letterHint;
	ListView cityListView;
	SortListAdapter cityAdapter;
	private ClearEditText searchEdit;
	CitySelectLinearLayout headerView;
	
	SortKeyComparator pinyinComparator;
	/**
	 * Full city list. It is handed to the adapter at construction and read again by filterCities
	 * as the source on every search.
	 */
	List<SortEntry> cities = new ArrayList<SortEntry>();

	private void initViews() {
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new SortKeyComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		letterHint = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(letterHint);
		// Letter touches on the side bar go to CitySectionListener, which holds this activity.
		sideBar.setOnTouchingLetterChangedListener(new CitySectionListener(this));
		cityListView = (ListView) findViewById(R.id.country_lvcountry);
		headerView = (CitySelectLinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.header_city_select, null);
		// On older Android versions addHeaderView must come before setAdapter, so this order
		// matters. The header also counts as row 0 in the list's item positions.
		cityListView.addHeaderView(headerView);
		cityListView.setOnItemClickListener(new CitySelectItemClickListener(this));
		cityAdapter = new SortListAdapter(this, cities);
		cityListView.setAdapter(cityAdapter);

		searchEdit = (ClearEditText) findViewById(R.id.filter_edit);
		searchEdit.addTextChangedListener(new CitySearchTextWatcher(this));
	}

	/**
	 * 根据关键字，过滤城市列表
	 */
	final void filterCities(String filterStr){
		List<SortEntry> filteredList = new ArrayList<SortEntry>();
		// With an empty filter the result is the cities list itself, not a copy, so the sort below
		// reorders cities in place.
		if (TextUtils.isEmpty(filterStr)) {
			filteredList = cities;
		} else {
			filteredList.clear();
			for (SortEntry entry : cities) {
				// A city matches when its name contains the text anywhere (case-sensitive), or its
				// key starts with the upper-cased text. For example, typing "b" matches any entry
				// whose key begins with "B".
				if (entry.getName().indexOf(filterStr) != -1 || entry.getKey().startsWith(filterStr.toUpperCase())) {
					filteredList.add(entry);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filteredList, pinyinComparator);
		cityAdapter.updateList(filteredList);
	}
	
	/**
	 * 获取城市列表
	 */
	private void loadCities() {
		CityRequest request = new CityRequest(this);
		// Nothing is returned here; the city data is handled by CityListResponseListener.
		request.requestDefaultCity(10000, new CityListResponseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();

		String title = getString(R.string.activity_title_selectcity);
		setTitle(title);

		loadCities();
	}
}
