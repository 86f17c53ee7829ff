/*
 * List adapter over arbitrary label objects. It shows each label through String.valueOf in a
 * checked text row from item_drop_menu and checks only the row at selectedIndex. Changing the
 * selection refreshes the list.
 */
package com.garvatia.emcs.cczb.common.view.dropmenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.garvatia.emcs.cczb.common.R;

import java.util.List;

/**
 * 下拉菜单的选项列表，选中的一行打勾；初始选中第一行
 */
public class DropMenuAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List labels;
    private int selectedIndex = 0;

    public DropMenuAdapter(Context context, List labels) {
        this.inflater = LayoutInflater.from(context);
        this.labels = labels;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * notifyDataSetChanged redraws the rows, so the old check clears and the new one appears. An
     * index outside the list leaves no row checked.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_drop_menu, parent, false);
        }
        // The row layout must contain a CheckedTextView with id android.R.id.text1, or this cast
        // fails.
        CheckedTextView text = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        text.setText(String.valueOf(labels.get(position)));
        text.setChecked(position == selectedIndex);
        return convertView;
    }
}
