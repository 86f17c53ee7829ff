/*
 * Keeps a fragment container in step with a RadioGroup: the n-th RadioButton in the group,
 * counting only RadioButtons, shows the n-th fragment. A fragment is added to the container the
 * first time it is shown and afterwards only hidden and shown, with added[] and currentPosition
 * tracking this. The constructor shows the checked page (or the first) before registering itself
 * as listener. Later changes go to an optional SelectionListener.
 */
package com.garvatia.emcs.cczb.custom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Fragment列表与RadioGroup联动：第几个按钮选中，容器里就显示第几个Fragment
 */
public class TabPagerHelper implements RadioGroup.OnCheckedChangeListener {
	private FragmentActivity activity;
	private List fragments;
	private RadioGroup group;
	private int containerId;

	private boolean[] added;
	private int currentPosition = -1;
	private int currentCheckedId;
	private SelectionListener selectionListener;

	/**
	 * 先显示选中按钮(没有选中的就是第一个)对应的Fragment
	 */
	public TabPagerHelper(FragmentActivity activity, List fragments, RadioGroup group, int containerId) {
		this.activity = activity;
		this.fragments = fragments;
		this.group = group;
		this.containerId = containerId;
		// One flag per fragment, sized once here, so the fragment list must not grow afterwards.
		this.added = new boolean[fragments.size()];

		currentCheckedId = group.getCheckedRadioButtonId();
		int position = positionOf(currentCheckedId);
		showPage(position == -1 ? 0 : position);
		group.setOnCheckedChangeListener(this);
	}

	public void setSelectionListener(SelectionListener selectionListener) {
		this.selectionListener = selectionListener;
	}

	public Fragment getCurrentPage() {
		// currentPosition is set by the constructor's first showPage, so this is valid from then
		// on.
		return (Fragment) fragments.get(currentPosition);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int position = positionOf(checkedId);
		// A checked id with no matching RadioButton, including -1 after a clearCheck, is ignored,
		// and the page and listener stay untouched.
		if (position == -1) {
			return;
		}
		showPage(position);
		// The previous id is saved before the update, so switching from button A to B passes A's
		// id to onOptionChanged.
		int previousCheckedId = currentCheckedId;
		currentCheckedId = checkedId;
		if (selectionListener != null) {
			selectionListener.onSelectionChanged(group, checkedId, position);
			selectionListener.onOptionChanged(group, checkedId, previousCheckedId);
		}
	}

	/**
	 * 按钮在RadioGroup中的序号(只数RadioButton)
	 */
	private int positionOf(int checkedId) {
		int position = 0;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof RadioButton) {
				if (child.getId() == checkedId) {
					return position;
				}
				// Other children do not advance the count. With children [button, divider,
				// button], the second button is position 1.
				position++;
			}
		}
		return -1;
	}

	private void showPage(int position) {
		// Re-showing the visible page returns early, so no transaction is begun or committed.
		if (position == currentPosition) {
			return;
		}
		FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
		if (currentPosition != -1) {
			ft.hide(getCurrentPage());
		}
		Fragment fragment = (Fragment) fragments.get(position);
		// 第一次显示时才加入容器，之后只是show/hide
		if (added[position]) {
			ft.show(fragment);
		} else {
			ft.add(containerId, fragment);
			added[position] = true;
		}
		// 退出广播可能在页面被盖住(状态已保存)时切换tab
		ft.commitAllowingStateLoss();
		currentPosition = position;
	}
}
