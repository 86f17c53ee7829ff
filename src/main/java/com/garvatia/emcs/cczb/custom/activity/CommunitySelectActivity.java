/*
 * Shows a searchable list of communities under a header view. onCreate builds the list and a
 * CommunityAdapter over the shared communities list. It requests communities through CityRequest,
 * whose results go to CommunityListResponseListener, and then attaches the item-click and search
 * listeners. The search watcher calls filterCommunities, which gives the adapter either the full
 * list or a copy filtered by name. refresh lets other classes ask the adapter to redraw.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.garvatia.emcs.cczb.common.BaseActivity;
import com.garvatia.emcs.cczb.custom.R;
import com.garvatia.emcs.cczb.custom.adapter.CommunityAdapter;
import com.garvatia.emcs.cczb.custom.model.Community;
import com.garvatia.emcs.cczb.custom.request.CityRequest;
import com.garvatia.emcs.cczb.custom.view.ClearEditText;
import com.garvatia.emcs.cczb.custom.view.CommunitySelectLinearLayout;
import com.lidroid.xutils.annotation.ContentView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_service_community)
public class CommunitySelectActivity extends BaseActivity {
	ListView listView;
	List<Community> communities = new ArrayList<Community>();
	CommunityAdapter adapter;
	private ClearEditText searchEdit;
	CommunitySelectLinearLayout headerView;
	
	/**
	 * 根据关键字，过滤小区列表
	 */
	final void filterCommunities(String filterStr){
		List<Community> filteredList = new ArrayList<Community>();
		if (TextUtils.isEmpty(filterStr)) {
			// An empty filter hands the adapter the communities list itself, so later changes to
			// that list reach the adapter directly.
			filteredList = communities;
		} else {
			filteredList.clear();
			for (Community entry : communities) {
				// Only a case-sensitive name substring counts; unlike the city screen, there is no
				// key-prefix match.
				if (entry.getName().indexOf(filterStr) != -1 ) {
					filteredList.add(entry);
				}
			}
		}
		adapter.updateList(filteredList);
	}
	
	public void refresh(){
		adapter.refresh();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = (ListView)findViewById(R.id.listview);
		headerView = (CommunitySelectLinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.header_community_select, null);
		listView.addHeaderView(headerView);
		adapter = new CommunityAdapter(this, communities);
		listView.setAdapter(adapter);
		
		// The request is built with the inherited application object rather than this activity.
		CityRequest request = new CityRequest(application);
		request.requestCommunityByCityId(10000, new CommunityListResponseListener(this));
		
		listView.setOnItemClickListener(new CommunityItemClickListener(this));
		
		searchEdit = (ClearEditText) findViewById(R.id.filter_edit);
		searchEdit.addTextChangedListener(new CommunitySearchTextWatcher(this));
	}
}
