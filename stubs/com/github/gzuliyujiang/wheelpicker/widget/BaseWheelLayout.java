// Stand-in for the AndroidPicker library, not served by the registry: a row of wheels sharing one
// look; each style setter applies to every wheel of the row.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseWheelLayout extends LinearLayout {
    protected final List<WheelView> wheelViews = new ArrayList<>();

    public BaseWheelLayout(Context context) {
        this(context, null);
    }

    public BaseWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes reach only LinearLayout here and no wheel style is read from them, whereas
     * the library's layout applies wheel attributes given in XML to its wheels.
     */
    public BaseWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Adds a wheel at the end of the row, sharing the width equally with the others. */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        wheelViews.add(wheel);
        return wheel;
    }

    public void setVisibleItemCount(int count) {
        for (WheelView wheel : wheelViews) wheel.setVisibleItemCount(count);
    }

    public void setCyclicEnabled(boolean enabled) {
        for (WheelView wheel : wheelViews) wheel.setCyclicEnabled(enabled);
    }

    public void setCurvedEnabled(boolean enabled) {
        for (WheelView wheel : wheelViews) wheel.setCurvedEnabled(enabled);
    }

    public void setAtmosphericEnabled(boolean enabled) {
        for (WheelView wheel : wheelViews) wheel.setAtmosphericEnabled(enabled);
    }

    public void setIndicatorEnabled(boolean enabled) {
        for (WheelView wheel : wheelViews) wheel.setIndicatorEnabled(enabled);
    }

    public void setIndicatorColor(int color) {
        for (WheelView wheel : wheelViews) wheel.setIndicatorColor(color);
    }

    public void setIndicatorSize(float size) {
        for (WheelView wheel : wheelViews) wheel.setIndicatorSize(size);
    }

    public void setIndicatorSize(int size) {
        setIndicatorSize((float) size);
    }

    public void setCurtainEnabled(boolean enabled) {
        for (WheelView wheel : wheelViews) wheel.setCurtainEnabled(enabled);
    }

    public void setTextColor(int color) {
        for (WheelView wheel : wheelViews) wheel.setTextColor(color);
    }

    public void setSelectedTextColor(int color) {
        for (WheelView wheel : wheelViews) wheel.setSelectedTextColor(color);
    }

    public void setTextSize(float size) {
        for (WheelView wheel : wheelViews) wheel.setTextSize(size);
    }

    public void setTextSize(int size) {
        setTextSize((float) size);
    }

    public void setSelectedTextSize(float size) {
        for (WheelView wheel : wheelViews) wheel.setSelectedTextSize(size);
    }

    public void setSelectedTextSize(int size) {
        setSelectedTextSize((float) size);
    }
}
