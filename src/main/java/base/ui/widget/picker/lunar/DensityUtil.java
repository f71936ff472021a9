package base.ui.widget.picker.lunar;

/** Told the five items (year, month, day, hour, minute) a lunar picker confirms. */
public interface DensityUtil {
    void onSelected(Object year, Object month, Object day, Object hour, Object minute);
}
