// Stand-in for the AndroidPicker library, not served by the registry: one wheel. It holds a list of
// items and the selected position, draws the visible items around the selected one, and moves the
// selection by dragging or by tapping a row.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import com.github.gzuliyujiang.wheelpicker.contract.TextProvider;

public class WheelView extends View {

    /** Told when the user moves the selection (not when code sets it). */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelView view, int position);
    }

    /** Turns an item into the text drawn for it. */
    public interface ItemFormatter {
        String formatItem(Object item);
    }

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentPosition;
    private int visibleItemCount = 5;
    private boolean cyclicEnabled;
    private boolean curvedEnabled;
    private boolean atmosphericEnabled;
    private boolean indicatorEnabled = true;
    private boolean curtainEnabled;
    private int textColor = 0xFF888888;
    private int selectedTextColor = 0xFF000000;
    private int indicatorColor = 0xFFDDDDDD;
    /**
     * The curtain colour is fixed here with no setter, while the library's WheelView lets it be
     * changed.
     */
    private final int curtainColor = 0x11000000;
    private float textSize;
    private float selectedTextSize;
    private float indicatorSize;
    private ItemFormatter formatter;
    private OnItemSelectedListener listener;

    private final int touchSlop;
    private float downY;
    private float lastY;
    private float dragOffset;
    private int downPosition;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics());
        selectedTextSize = textSize;
        indicatorSize = density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        if (currentPosition >= data.size()) {
            currentPosition = 0;
        }
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getItemCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** The selected item, or null when the wheel is empty. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return (T) getItem(currentPosition);
    }

    /** Selects a position (clamped to the data). Does not notify the listener. */
    public void setCurrentPosition(int position) {
        currentPosition = data.isEmpty() ? 0 : Math.max(0, Math.min(position, data.size() - 1));
        dragOffset = 0;
        invalidate();
    }

    /** Selects the item equal to value, or whose text is value; returns false if none is. */
    public boolean setCurrentItem(Object value) {
        int position = findPosition(value);
        if (position < 0) {
            return false;
        }
        setCurrentPosition(position);
        return true;
    }

    /** The position of the item equal to value or whose text equals value's text, or -1. */
    public int findPosition(Object value) {
        if (value == null) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            if (value.equals(data.get(i))) {
                return i;
            }
        }
        String text = value instanceof TextProvider
                ? ((TextProvider) value).provideText() : value.toString();
        for (int i = 0; i < data.size(); i++) {
            if (text.equals(formatItem(data.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    public String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        if (formatter != null) {
            return formatter.formatItem(item);
        }
        if (item instanceof TextProvider) {
            return ((TextProvider) item).provideText();
        }
        return item.toString();
    }

    public void setFormatter(ItemFormatter formatter) {
        this.formatter = formatter;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setCyclicEnabled(boolean enabled) {
        cyclicEnabled = enabled;
        invalidate();
    }

    public void setCurvedEnabled(boolean enabled) {
        curvedEnabled = enabled;
        invalidate();
    }

    public void setAtmosphericEnabled(boolean enabled) {
        atmosphericEnabled = enabled;
        invalidate();
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorSize(float size) {
        indicatorSize = size;
        invalidate();
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setTextSize(float size) {
        textSize = size;
        requestLayout();
        invalidate();
    }

    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        return Math.max(textSize, selectedTextSize) * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(Math.max(textSize, selectedTextSize));
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, paint.measureText(formatItem(item)));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight()
                + (int) (Math.max(textSize, selectedTextSize));
        int height = (int) Math.ceil(itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /** The data index shown at distance rows from the selected one, or -1 if none is. */
    private int indexAt(int distance) {
        if (data.isEmpty()) {
            return -1;
        }
        int index = currentPosition + distance;
        if (cyclicEnabled) {
            return ((index % data.size()) + data.size()) % data.size();
        }
        return index >= 0 && index < data.size() ? index : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        if (curtainEnabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(curtainColor);
            canvas.drawRect(0, top, getWidth(), bottom, paint);
        }
        int half = visibleItemCount / 2 + 1;
        for (int distance = -half; distance <= half; distance++) {
            int index = indexAt(distance);
            if (index < 0) {
                continue;
            }
            float rowCenter = centerY + distance * itemHeight + dragOffset;
            float rows = Math.abs(rowCenter - centerY) / itemHeight;
            boolean selected = rows < 0.5f;
            float size = selected ? selectedTextSize : textSize;
            // Curved mode here only shrinks the text of outer rows; the library's wheel bends the
            // rows with a 3D camera transform.
            if (curvedEnabled) {
                // Rows further from the middle shrink, as on a drum seen from the front.
                size *= (float) Math.cos(Math.min(rows / half, 1f) * Math.PI / 2 * 0.8);
            }
            paint.setTextSize(size);
            paint.setColor(selected ? selectedTextColor : textColor);
            if (atmosphericEnabled && !selected) {
                paint.setAlpha((int) (paint.getAlpha() * Math.max(0f, 1f - rows / half)));
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(formatItem(data.get(index)), centerX, baseline, paint);
        }
        if (indicatorEnabled) {
            paint.setColor(indicatorColor);
            paint.setStrokeWidth(indicatorSize);
            canvas.drawLine(0, top, getWidth(), top, paint);
            canvas.drawLine(0, bottom, getWidth(), bottom, paint);
        }
    }

    /** Moves the selection by steps rows (wrapping when cyclic); returns the rows really moved. */
    private int moveBy(int steps) {
        if (data.isEmpty() || steps == 0) {
            return 0;
        }
        int target = currentPosition + steps;
        if (cyclicEnabled) {
            currentPosition = ((target % data.size()) + data.size()) % data.size();
            return steps;
        }
        int clamped = Math.max(0, Math.min(target, data.size() - 1));
        int moved = clamped - currentPosition;
        currentPosition = clamped;
        return moved;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                downPosition = currentPosition;
                dragging = false;
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving down brings earlier items to the middle.
                    dragOffset += event.getY() - lastY;
                    int steps = (int) (dragOffset / itemHeight);
                    int moved = moveBy(-steps);
                    dragOffset -= -moved * itemHeight;
                    if (moved != -steps) {
                        dragOffset = 0;
                    }
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A released drag here snaps by at most one row and ignores finger speed,
                    // whereas the library's wheel keeps scrolling with the release velocity.
                    if (dragging) {
                        if (Math.abs(dragOffset) > itemHeight / 2) {
                            moveBy(dragOffset > 0 ? -1 : 1);
                        }
                    } else {
                        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                        moveBy(Math.round((event.getY() - centerY) / itemHeight));
                        performClick();
                    }
                }
                dragOffset = 0;
                dragging = false;
                invalidate();
                if (currentPosition != downPosition && listener != null) {
                    listener.onItemSelected(this, currentPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
