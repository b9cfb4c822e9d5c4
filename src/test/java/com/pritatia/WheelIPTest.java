package com.pritatia;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelIPTest {
	private final StringBuilder log = new StringBuilder();
	private WheelIP wheelIP;
	private WheelView wheel;

	@Before
	public void setUp() {
		View view = View.inflate(RuntimeEnvironment.getApplication(), R.layout.wheel_ip, null);
		wheelIP = new WheelIP(view);
		wheelIP.screenheight = 1000;
		wheelIP.setPicker(192, 168, 1, 20);
		view.measure(0, 0);
		view.layout(0, 0, 1000, 1000);
		wheel = view.findViewById(R.id.ip1);
	}

	private int drag(float itemsDown) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			// Sends a press at y 0, one move by the given number of fifths of the wheel height,
			// then a release.
			wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, action == 0 ? 0 : itemsDown * wheel.getHeight() / 5, 0));
		}
		return wheel.getCurrentItem();
	}

	@Test
	public void picksTheAddress() {
		assertEquals("192.168.1.20", wheelIP.getIP());
		wheelIP.setPicker(10, 0, 0, 300);
		// The test expects 300 to leave the last part at 20.
		assertEquals("10.0.0.20", wheelIP.getIP());
		wheelIP.setPicker(10, 0, 0);
		assertEquals("10.0.0.0", wheelIP.getIP());
	}

	@Test
	public void dragMovesOneItemPerItemHeightAndTellsListeners() {
		wheel.addChangingListener((w, oldValue, newValue) -> log.append(oldValue).append('>').append(newValue));
		wheel.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView w) {
				log.append("started ");
			}

			public void onScrollingFinished(WheelView w) {
				log.append(" finished");
			}
		});
		// The index is already 192, so this logs nothing.
		wheel.setCurrentItem(192);
		// Dragging up 2.5 rows truncates to two, giving a single change from 192 to 194.
		drag(-2.5f);
		assertEquals("194.168.1.20", wheelIP.getIP());
		assertEquals("started 192>194 finished", log.toString());
	}

	@Test
	public void drawsAndDragsWrappingOnlyWhenCyclic() {
		Canvas canvas = new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				log.append(text).append(' ');
			}
		};
		wheel.setCurrentItem(0);
		// Dragging down from item 0 clamps back to 0 when not cyclic.
		assertEquals(0, drag(1));
		wheel.draw(canvas);
		wheelIP.setCyclic(true);
		wheel.draw(canvas);
		// The first pass skips the two rows above item 0, and the cyclic pass fills them with 254
		// and 255; each pass ends with the label.
		assertEquals("0 1 2 . 254 255 0 1 2 . ", log.toString());
		assertEquals(255, drag(1));
		assertEquals(0, drag(-1));
	}
}
