/*
 * Builds a four-part IPv4 address picker from four WheelViews in a supplied layout. setPicker
 * binds the wheels, gives each a 0–255 numeric adapter and sets their text size, so it must run
 * before setCyclic or getIP. getIP then reads the four wheels back as a dotted string.
 */
package com.pritatia;

import android.content.Context;
import android.view.View;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class WheelIP {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private View view;
    private WheelView wv_ip1;
    private WheelView wv_ip2;
    private WheelView wv_ip3;
    private WheelView wv_ip4;

    /**
     * Must be set before setPicker, because it sets the wheel text size.
     */
    public int screenheight;
    private static int START_YEAR = 1990, END_YEAR = 2100;

    private static int START_IP = 0, END_IP = 255;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public WheelIP(View view) {
        super();
        this.view = view;
        setView(view);
    }


    public void setPicker(int ip1, int ip2, int ip3) {
        setPicker(ip1, ip2, ip3, 0);

    }

    /**
     * 设置IP地址选择器的四个段
     */
    public void setPicker(int ip1, int ip2, int ip3, int ip4) {
        // Binds the wheel fields; until this runs they are null.
        Context context = view.getContext();
        wv_ip1 = view.findViewById(R.id.ip1);
        wv_ip1.setAdapter(new NumericWheelAdapter(START_IP, END_IP));
        wv_ip1.setLabel(context.getString(R.string.ip_separator));
        // The wheel position is the value minus START_IP; because the range starts at 0, a value
        // of 192 selects item 192.
        wv_ip1.setCurrentItem(ip1 - START_IP);

        wv_ip2 = view.findViewById(R.id.ip2);
        wv_ip2.setAdapter(new NumericWheelAdapter(START_IP, END_IP));
        wv_ip2.setLabel(context.getString(R.string.ip_separator));
        wv_ip2.setCurrentItem(ip2 - START_IP);

        wv_ip3 = view.findViewById(R.id.ip3);
        wv_ip3.setAdapter(new NumericWheelAdapter(START_IP, END_IP));
        wv_ip3.setLabel(context.getString(R.string.ip_separator));
        wv_ip3.setCurrentItem(ip3 - START_IP);

        wv_ip4 = view.findViewById(R.id.ip4);
        wv_ip4.setAdapter(new NumericWheelAdapter(START_IP, END_IP));
        // The last segment gets an empty label, so no separator follows the address.
        wv_ip4.setLabel("");
        wv_ip4.setCurrentItem(ip4 - START_IP);

        // Integer division truncates: 1920 / 100 = 19, times 3 = 57, times 1.3 = 74.1, stored as
        // 74. If screenheight is 0, the size is 0.
        int textSize = (screenheight / 100) * 3;
        textSize = (int) (textSize * 1.3);
        wv_ip1.TEXT_SIZE = textSize;
        wv_ip2.TEXT_SIZE = textSize;
        wv_ip3.TEXT_SIZE = textSize;
        wv_ip4.TEXT_SIZE = textSize;
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        wv_ip1.setCyclic(cyclic);
        wv_ip2.setCyclic(cyclic);
        wv_ip3.setCyclic(cyclic);
        wv_ip4.setCyclic(cyclic);
    }

    public String getIP() {
        StringBuffer sb = new StringBuffer();
        sb.append(wv_ip1.getCurrentItem())
                .append(".").append(wv_ip2.getCurrentItem())
                .append(".").append(wv_ip3.getCurrentItem()).append(".")
                .append(wv_ip4.getCurrentItem());
        return sb.toString();
    }

}
