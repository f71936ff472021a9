package base.ui.widget.picker.listener;

/** Told when a picker is cancelled. */
public interface CancelListener {
    void onCancel();
}
