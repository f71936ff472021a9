package app.ads;

/**
 * Ad settings of this build: the ad app id, the slot ids and the record (ICP) number shown in
 * settings, empty when the build has none.
 */
public class AdConfig2 {
    public static String icpNumber = "";
    public static final String BANNER_CODE_ID = "banner";
    public static final String FULL_SCREEN_CODE_ID = "full_screen";

    public static String getAppId() {
        return "5000000";
    }
}
