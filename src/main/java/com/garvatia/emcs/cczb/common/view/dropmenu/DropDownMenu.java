/*
 * Vertical layout holding a row of equal-width tabs, a 1-pixel divider, and a content area where a
 * grey mask and a popup panel are stacked over the caller's content view. setupMenu must run once
 * before any click or closeMenu, because it creates every child and stores the popup list.
 * Clicking a tab shows its popup and the mask, and clicking the open tab or the mask hides them.
 * currentTab records which popup is visible.
 */
package com.garvatia.emcs.cczb.common.view.dropmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉菜单：一行标签在内容之上，点击标签在内容上方打开对应的菜单，再次点击或点击遮罩关闭
 */
public class DropDownMenu extends LinearLayout implements View.OnClickListener {

    private LinearLayout tabBar;
    private FrameLayout containerView;
    private FrameLayout popupContainer;
    private View maskView;

    /**
     * Each tab's tag is its index, which onClick uses to pick the popup at the same position.
     */
    private List<TextView> tabs = new ArrayList<TextView>();
    private List<View> popupViews;
    // 当前打开的标签位置，-1 表示未打开
    private int currentTab = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * tabTexts 与 popupViews 按位置一一对应
     */
    public void setupMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        this.popupViews = popupViews;
        int padding = dp(12);

        tabBar = new LinearLayout(getContext());
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(0xFFFFFFFF);
        // Children are added in the order tab bar, divider, content area, and that order fixes
        // their top-to-bottom placement.
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(0xFF333333);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setTag(i);
            tab.setOnClickListener(this);
            tabs.add(tab);
            tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }

        View line = new View(getContext());
        line.setBackgroundColor(0xFFDDDDDD);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(getContext());
        // A height of 0 with weight 1 lets the content area take all the height left below the
        // tabs and divider.
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Index 0 puts the content at the bottom of the frame. The mask and popup panel added
        // after it draw on top in the order they are added.
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(this);
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        popupContainer = new FrameLayout(getContext());
        popupContainer.setVisibility(GONE);
        // The popup panel is added after the mask so it draws above it; it wraps its content
        // height and sits at the top of the frame.
        containerView.addView(popupContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popupContainer.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 设置当前打开的标签的文字
     */
    public void setTabText(String text) {
        // Does nothing when no menu is open, so the text only ever goes to the tab whose popup is
        // showing.
        if (currentTab != -1) {
            tabs.get(currentTab).setText(text);
        }
    }

    /**
     * 关闭打开的菜单
     */
    public void closeMenu() {
        if (currentTab != -1) {
            popupViews.get(currentTab).setVisibility(GONE);
            popupContainer.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTab = -1;
        }
    }

    @Override
    public void onClick(View v) {
        // The mask is the only registered view without an integer tag, so it must be handled
        // before the cast below.
        if (v == maskView) {
            closeMenu();
            return;
        }
        int index = (Integer) v.getTag();
        if (index == currentTab) {
            closeMenu();
        } else {
            // 切换到点击的标签
            for (int i = 0; i < popupViews.size(); i++) {
                // Hiding every other popup means switching straight from one tab to another leaves
                // only one popup visible.
                popupViews.get(i).setVisibility(i == index ? VISIBLE : GONE);
            }
            popupContainer.setVisibility(VISIBLE);
            maskView.setVisibility(VISIBLE);
            currentTab = index;
        }
    }

    private int dp(int value) {
        // Converts dp to pixels and rounds to nearest. For example, 12 dp at density 1.33 is
        // 15.96, and adding 0.5 before truncating gives 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
