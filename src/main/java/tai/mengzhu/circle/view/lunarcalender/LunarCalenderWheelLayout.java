package tai.mengzhu.circle.view.lunarcalender;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lunar date and time wheels: year, month and day linked through the lunar provider, then hour
 * ("0点".."23点") and minute ("0分".."59分").
 */
public class LunarCalenderWheelLayout extends LinkageWheelLayout {
    private final WheelView fourthWheelView;
    private final WheelView fifthWheelView;

    public LunarCalenderWheelLayout(Context context) {
        this(context, null);
    }

    public LunarCalenderWheelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LunarCalenderWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fourthWheelView = addWheel();
        fifthWheelView = addWheel();
        fourthWheelView.setData(labels(23, "点"));
        fifthWheelView.setData(labels(59, "分"));
    }

    private static List<String> labels(int last, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= last; i++) list.add(i + unit);
        return list;
    }

    public WheelView getFourthWheelView() {
        return fourthWheelView;
    }

    public WheelView getFifthWheelView() {
        return fifthWheelView;
    }

    /** Selects the year, month and day labels, then the hour ("8点") and minute ("5分") labels. */
    public void setDefaultValues(Object year, Object month, Object day, Object hour, Object minute) {
        setDefaultValue(year, month, day);
        fourthWheelView.setCurrentItem(hour);
        fifthWheelView.setCurrentItem(minute);
    }
}
