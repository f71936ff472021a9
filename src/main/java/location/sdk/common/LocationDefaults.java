/*
 * Default settings for a location request, held in public mutable fields; the constructor fills
 * the fields that have no initializer, and callers may then change any of them.
 */
package location.sdk.common;

public final class LocationDefaults {
    public String coorType = "gcj02";
    public String addrType = "noaddr";
    public boolean openGps = false;
    public int priority = 0;
    public int timeout = 12000;
    public String sdkVersion;
    public int mode = 1;
    public boolean ignoreCache;
    public boolean openAutoNotify;
    public boolean ignoreKillProcess;
    public boolean enableSimulate;
    public boolean needAddress;

    public LocationDefaults() {
        // The version text is built by joining two literals, so sdkVersion never starts out null.
        this.sdkVersion = "SDK" + "6.0";
        this.ignoreCache = false;
        this.openAutoNotify= false;
        this.ignoreKillProcess = false;
        this.enableSimulate = false;
        this.needAddress = true;
    }
}
