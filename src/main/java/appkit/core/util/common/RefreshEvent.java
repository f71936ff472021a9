package appkit.core.util.common;

/**
 * Posted on the event bus when the merit count changes, so screens showing it redraw.
 */
public class RefreshEvent {
}
