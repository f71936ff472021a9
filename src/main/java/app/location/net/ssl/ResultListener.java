/*
 * Callback that takes an integer status together with a message string.
 */
package app.location.net.ssl;

public interface ResultListener {

    void onResult(int status, String message);
}
