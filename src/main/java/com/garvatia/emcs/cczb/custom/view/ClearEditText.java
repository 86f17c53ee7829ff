/*
 * Adds a clear button to an EditText. The right compound drawable is shown only while the field
 * has focus and holds text, and a touch released over it empties the field. The view listens to
 * its own focus and text changes to keep the icon in step.
 */
package com.garvatia.emcs.cczb.custom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.garvatia.emcs.cczb.R;

/**
 * 带有清除按钮的输入框
 * 
 */
public class ClearEditText extends EditText implements
		TextWatcher, View.OnFocusChangeListener {

	private Drawable clearIcon;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Index 2 of getCompoundDrawables is the right drawable. One set in XML is kept; otherwise
		// ic_delete is used.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.ic_delete);
		}
		// setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic
		// size here; without this the icon would have empty bounds.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
				clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);

		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable text) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore,
			int lengthAfter) {
		setClearIconVisible(hasFocus() && text.length() > 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getCompoundDrawables()[2] != null) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// The hit zone is one icon width just left of the right padding. For example,
				// width 400, padding 10 and an icon 40 wide give 350 < x < 390.
				boolean touchedClearIcon = event.getX() > getWidth() - getPaddingRight()
						- clearIcon.getIntrinsicWidth()
						&& event.getX() < (getWidth() - getPaddingRight());

				if (touchedClearIcon) {
					// This calls onTextChanged with empty text, which hides the icon.
					this.setText("");
				}
			}
		}
		return super.onTouchEvent(event);
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? clearIcon : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

}
