/*
 * Its one method, run, throws a NullPointerException on every call.
 */
package location.sdk.common;

public final class ServiceBase {
    public void run() {
        throw null;
    }
}
