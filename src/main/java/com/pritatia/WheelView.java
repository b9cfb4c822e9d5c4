/*
 * Draws five rows of adapter items centred on the current index, with the label right-aligned on
 * the middle row, and turns vertical drags into whole-row index steps. Every index change goes
 * through setCurrentItem, which wraps or rejects the index, stores it and notifies change
 * listeners. Scroll listeners hear only press, release and cancel. The adapter must be set before
 * measuring, drawing, touching or setting the index, and TEXT_SIZE sets both the font and the row
 * height.
 */
package com.pritatia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling wheel of its adapter's items, with a label beside the current one.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private static final int DEFAULT_LENGTH = 4;

	public int TEXT_SIZE;

	private WheelAdapter adapter;
	private String label = "";
	private int currentItem;
	private boolean isCyclic;
	private final Paint paint = new Paint();
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
	/**
	 * Reference point for moves; it advances by whole rows, so a partial-row drag carries over to
	 * the next move.
	 */
	private float lastTouchedY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		requestLayout();
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		isCyclic = cyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Wraps the index when cyclic, else ignores one outside the items. */
	public void setCurrentItem(int index) {
		int count = adapter.getItemsCount();
		if (isCyclic) {
			// With 256 items, -1 becomes 255 and 256 becomes 0; an empty adapter makes floorMod
			// throw ArithmeticException.
			index = Math.floorMod(index, count);
		}
		// Skipping an unchanged index means listeners fire only on a real change.
		if (index < 0 || index >= count || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
		invalidate();
	}

	private int getItemHeight() {
		// TEXT_SIZE 20 gives 20 * 3 / 2 + 1 = 31 pixels per row.
		return TEXT_SIZE * 3 / 2 + 1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		paint.setTextSize(TEXT_SIZE);
		int length = adapter.getMaximumLength();
		// A negative maximum length falls back to four zeros.
		String text = "0".repeat(length < 0 ? DEFAULT_LENGTH : length) + label;
		setMeasuredDimension(resolveSize((int) paint.measureText(text) + 1, widthMeasureSpec),
				resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setTextSize(TEXT_SIZE);
		float y = (getHeight() + TEXT_SIZE) / 2f;
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
			// Without wrapping, indexes past either end are passed as they are, and a null item is
			// skipped.
			String item = adapter.getItem(isCyclic ? Math.floorMod(currentItem + i, adapter.getItemsCount()) : currentItem + i);
			if (item != null) {
				canvas.drawText(item, 0, y + i * getItemHeight(), paint);
			}
		}
		canvas.drawText(label, getWidth() - paint.measureText(label), y, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchedY = event.getY();
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// The cast and division truncate toward zero: with 31-pixel rows, a 78-pixel drag down
			// gives 2, so the index drops by two.
			int index = currentItem - (int) (event.getY() - lastTouchedY) / getItemHeight();
			// Consumes those 62 pixels, leaving 16 toward the next step.
			lastTouchedY += (currentItem - index) * getItemHeight();
			setCurrentItem(isCyclic ? index : Math.max(0, Math.min(index, adapter.getItemsCount() - 1)));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
			break;
		}
		// Consuming ACTION_DOWN keeps the later move and up events coming to this view.
		return true;
	}
}
