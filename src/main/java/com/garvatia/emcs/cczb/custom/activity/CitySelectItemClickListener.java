/*
 * Handles a tap on a city row. It stores the city's id and name under "sp_file", refreshes the
 * header's city name and returns RESULT_OK. The result carries an "isChange" extra, then the
 * screen closes.
 */
package com.garvatia.emcs.cczb.custom.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garvatia.emcs.cczb.common.util.PreferenceUtil;
import com.garvatia.emcs.cczb.custom.view.sortlist.SortEntry;

class CitySelectItemClickListener implements AdapterView.OnItemClickListener {
    final CitySelectActivity activity;

    CitySelectItemClickListener(CitySelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is not a city and is ignored, so the adapter item for a row sits one place
        // earlier.
        if (position != 0) {
            SortEntry sortModel = (SortEntry) activity.cityAdapter.getItem(position - 1);
            String oldValue = PreferenceUtil.getString(activity, "sp_file", "cityId");
            Intent intent = new Intent();
            // Compares against the id stored before this tap. A stored "12" and a chosen "15" give
            // true, and picking the same city again gives false.
            intent.putExtra("isChange", !oldValue.equals(sortModel.getNumber()));
            PreferenceUtil.putString(activity, "sp_file", "cityId", sortModel.getNumber());
            PreferenceUtil.putString(activity, "sp_file", "cityName", sortModel.getName());
            activity.headerView.refreshCityName();
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
