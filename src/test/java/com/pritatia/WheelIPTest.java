package com.pritatia;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelIPTest {
	private WheelIP wheelIP;

	@Before
	public void setUp() {
		View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.wheel_ip, null);
		wheelIP = new WheelIP(view);
		wheelIP.screenheight = 1000;
		wheelIP.setPicker(192, 168, 1, 20);
	}

	@Test
	public void picksTheAddress() {
		assertEquals("192.168.1.20", wheelIP.getIP());
		wheelIP.setPicker(10, 0, 0);
		assertEquals("10.0.0.0", wheelIP.getIP());
	}
}
