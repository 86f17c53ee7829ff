/*
 * Draws the 27 index letters as equal rows down the view and maps each touch height to a row. When
 * the finger enters a new row it tells the LetterChangeListener and shows the letter in the given
 * TextView; on lift it hides that TextView and clears the highlight. Both setters must be called
 * before the first touch, since onTouchEvent uses both fields unchecked.
 */
package com.garvatia.emcs.cczb.custom.view.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条：A-Z和#竖排，手指所在的字母告知监听器，并在按住时显示在提示框中。
 */
public class SideBar extends View {

	private static final String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z", "#" };

	private LetterChangeListener letterChangeListener;
	private TextView textView;
	// Index of the letter under the finger, -1 while not touched.
	private int choose = -1;
	private Paint paint = new Paint();

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(LetterChangeListener letterChangeListener) {
		this.letterChangeListener = letterChangeListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		// Integer division: with a height of 540 each row is 20 px, and any remainder is left
		// blank below "#".
		int singleHeight = getHeight() / letters.length;

		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
				getResources().getDisplayMetrics()));
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.rgb(33, 65, 98));
			// Each letter is centred in its own row of the strip.
			float x = width / 2 - paint.measureText(letters[i]) / 2;
			// y is the text baseline at the bottom of row i, so row 0 ends at singleHeight, e.g.
			// 20.
			float y = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], x, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: y 100 of height 540 gives 100/540*27 = 5.0, index 5, "F"; points past the
		// bottom give 27 or more, which the check below skips.
		int c = (int) (event.getY() / getHeight() * letters.length);

		if (event.getAction() == MotionEvent.ACTION_UP) {
			choose = -1;
			textView.setVisibility(View.INVISIBLE);
		} else if (choose != c && c >= 0 && c < letters.length) {
			// Reported only when the finger moves onto another letter.
			letterChangeListener.onLetterChanged(letters[c]);
			textView.setText(letters[c]);
			textView.setVisibility(View.VISIBLE);
			choose = c;
		}
		invalidate();
		// Returning true claims the whole gesture, so move and up events keep arriving here.
		return true;
	}
}
