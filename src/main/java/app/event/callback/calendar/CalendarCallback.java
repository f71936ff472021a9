package app.event.callback.calendar;

/**
 * Tells the screen waiting on the lunar picker how the picker was closed.
 */
public abstract class CalendarCallback {
    public static CalendarCallback current;

    public abstract void onResult(int result);

    public static void notifyResult(int result) {
        if (current != null) {
            current.onResult(result);
        }
    }
}
