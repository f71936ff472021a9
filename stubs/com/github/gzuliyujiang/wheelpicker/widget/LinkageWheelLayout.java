// Stand-in for the AndroidPicker library, not served by the registry: three linked wheels fed by a
// LinkageProvider. Moving the first wheel reloads the second and third, moving the second reloads
// the third.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

public class LinkageWheelLayout extends BaseWheelLayout {
    private final ProgressBar loadingView;
    private final WheelView firstWheelView;
    private final WheelView secondWheelView;
    private final WheelView thirdWheelView;
    private LinkageProvider provider;
    private Object firstValue;
    private Object secondValue;
    private Object thirdValue;
    private boolean loading;

    public LinkageWheelLayout(Context context) {
        this(context, null);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkageWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        firstWheelView = addWheel();
        secondWheelView = addWheel();
        thirdWheelView = addWheel();
        firstWheelView.setOnItemSelectedListener((view, position) -> {
            loadSecond(position);
            secondWheelView.setCurrentPosition(0);
            loadThird(position, 0);
            thirdWheelView.setCurrentPosition(0);
        });
        secondWheelView.setOnItemSelectedListener((view, position) -> {
            loadThird(firstWheelView.getCurrentPosition(), position);
            thirdWheelView.setCurrentPosition(0);
        });
    }

    public WheelView getFirstWheelView() {
        return firstWheelView;
    }

    public WheelView getSecondWheelView() {
        return secondWheelView;
    }

    public WheelView getThirdWheelView() {
        return thirdWheelView;
    }

    /** Fills the wheels from provider and selects the default values given so far (or the first items). */
    public void setData(LinkageProvider provider) {
        this.provider = provider;
        firstWheelView.setData(provider.provideFirstData());
        applyVisibility();
        applyDefaultValue();
    }

    /**
     * Selects, on each level, the item equal to the value or whose text equals it (a name, for
     * instance); a value that matches nothing, or null, selects the first item.
     */
    public void setDefaultValue(Object first, Object second, Object third) {
        firstValue = first;
        secondValue = second;
        thirdValue = third;
        if (provider != null) {
            applyDefaultValue();
        }
    }

    private void applyDefaultValue() {
        firstWheelView.setCurrentPosition(Math.max(0, firstWheelView.findPosition(firstValue)));
        int first = firstWheelView.getCurrentPosition();
        loadSecond(first);
        secondWheelView.setCurrentPosition(Math.max(0, secondWheelView.findPosition(secondValue)));
        int second = secondWheelView.getCurrentPosition();
        loadThird(first, second);
        thirdWheelView.setCurrentPosition(Math.max(0, thirdWheelView.findPosition(thirdValue)));
    }

    private void loadSecond(int firstIndex) {
        boolean empty = provider == null || firstWheelView.getItemCount() == 0;
        secondWheelView.setData(empty ? null : provider.linkageSecondData(firstIndex));
    }

    private void loadThird(int firstIndex, int secondIndex) {
        boolean empty = provider == null || !provider.thirdLevelVisible() || secondWheelView.getItemCount() == 0;
        thirdWheelView.setData(empty ? null : provider.linkageThirdData(firstIndex, secondIndex));
    }

    /** Hides the wheels behind a spinning progress bar until hideLoading. */
    public void showLoading() {
        loading = true;
        loadingView.setVisibility(VISIBLE);
        applyVisibility();
    }

    public void hideLoading() {
        loading = false;
        loadingView.setVisibility(GONE);
        applyVisibility();
    }

    private void applyVisibility() {
        for (WheelView wheel : wheelViews) {
            boolean hidden = loading || (wheel == thirdWheelView && provider != null && !provider.thirdLevelVisible());
            wheel.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
