package com.pritatia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A scrolling wheel of the items that its adapter gives, with a label beside the current item.
 */
public class WheelView extends View {
	/** Text size in px */
	public int TEXT_SIZE = 24;

	private WheelAdapter adapter;
	private String label;
	private int currentItem;
	private boolean isCyclic;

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

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		currentItem = index;
		invalidate();
	}
}
