/*
 * Static helpers that build location request query strings, probe device state (permissions,
 * location mode, connectivity, airplane mode, IPv6 address), find and create storage directories,
 * and do small hashing, parsing and reflection jobs. Most shared state is held in mutable public
 * static fields. buildLocationParams reads locationType and the speed and cell thresholds from
 * those fields, and writes locationSource on every call. The storage getters create the tempdata
 * or lldt directory when it is missing, so calling them changes the file system.
 */
package locsdk.core.engine.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.baidu.location.Jni;
import com.baidu.location.c.c;
import com.baidu.location.f;

import locsdk.core.engine.ConnectionState;
import locsdk.core.engine.params.NetworkState;
import locsdk.core.engine.params.ParamBuilder;
import locsdk.core.engine.params.PhoneInfo;
import locsdk.core.engine.params.RequestParams;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;

public class LocationUtils {
    public static long longIntervalMs = 900000L;
    public static double cachedDistance;
    public static int maxListSize = 100;
    public static boolean isDebugEnabled;
    public static int maxRecordCount = 20;
    public static boolean useHttps;
    public static int requestMode = 1;
    public static int scanIntervalSec = 30;
    public static boolean encryptEnabled;
    public static int minIntervalMs = 1000;
    public static float accuracyWeight = 0.75F;
    public static int priorityMode;
    public static float rateFactor = 0.5F;
    public static float speedFactor = 2.2F;
    public static float speedLimitHigh = 10.0F;
    public static double lastBearing;
    /**
     * Returned by getLocationUrl; as a public static field it can be reassigned at runtime.
     */
    public static String locUrl = "http://loc.map.baidu.com/sdk.php";
    public static int keepDays = 7;
    public static int retryCount = 3;
    public static float ratioThreshold = 0.1F;
    public static int maxValue = Integer.MAX_VALUE;
    public static double offsetValue = -0.10000000149011612;
    public static float distanceScale = 2.3F;
    /**
     * Speeds below this value, as reported by Location.getSpeed in meters per second, can qualify
     * for locationSource 1 in buildLocationParams.
     */
    public static float speedLimitLow = 6.0F;
    public static int bufferSize = 16;
    public static boolean autoStart;
    public static double lastAltitude;
    public static int timeoutMs = 30000;
    public static int scanTimeoutMs = 30000;
    public static int enabledFlag = 1;
    public static long uploadIntervalMs = 300000L;
    public static int maxBatch = 40;
    public static boolean isInitialized;
    public static double prevLatitude;
    /**
     * Read by buildLocationParams: a nonzero value together with a nonzero isFrozen selects the
     * short location format, and the values 0, 1 and 3 enable the locationSource branches.
     */
    public static int locationType;
    public static float accelFactor = 1.1F;
    public static String epUrl = "https://loc.map.baidu.com/sdk_ep.php";
    public static boolean useGps;
    public static int lastCellId;
    public static String sessionId;
    /**
     * A low-speed request with fewer cells than this qualifies for locationSource 1; a stable cell
     * reading qualifies even at a higher count.
     */
    public static int cellLimitLow = 60;
    public static boolean hasGpsFix;
    public static int maxWifiCount = 10;
    public static int heartbeatSec = 10;
    public static float accelThreshold = 2.0F;
    public static int noValue = -1;
    public static float speedDelta = 3.8F;
    public static int lastRssi;
    public static int wifiFilterMask;
    public static float distanceLimit = 10.0F;
    public static boolean isFirstRun;
    /**
     * Overwritten by every buildLocationParams call; 3 is the fallback classification.
     */
    public static int locationSource = 3;
    public static int cacheMaxAge = 120;
    public static int gpsCount;
    public static int modeFlag;
    public static int maxTempRecords = 1000;
    public static int locMode = 1;
    public static int batchSize = 20;
    public static int wifiThreshold = 6;
    public static String noValueText = "no";
    /**
     * Cell count bound for locationSource 2; a wifi count above wifiThreshold also qualifies.
     */
    public static int cellCountLimit = 70;
    public static int suspendLimit = 3;
    public static boolean isNetworkReady = true;
    public static boolean hexUpper;
    public static int gpsTimeoutMs = 10000;
    public static boolean httpsRequestEnabled = true;
    public static boolean reportEnabled = true;
    public static int keyLength = 16;
    public static float maxAccuracy = 10.0F;
    public static boolean daupEnabled;
    /**
     * Placed before a semicolon and the source text in encodeWithKey.
     */
    public static String deviceId = "";
    public static long hotspotTtl = 15L;
    public static int permissionCount;
    public static int ttlMinutes = 70;
    public static float fallbackAccuracy = 50.0F;
    public static double[] coordCache;
    public static float confidence = 0.9F;
    public static String fallbackUrl = "https://loc.map.baidu.com/sdk.php";
    public static byte[] keyBytes;
    public static int retryLimit = 2;
    public static float lastAccuracy;
    public static float minDistance = 200.0F;

    /**
     * Returns the secure LOCATION_MODE setting on API 19 and above, -1 when the setting is absent
     * or reading it throws, and -2 below API 19, which keeps an old platform apart from a read
     * failure.
     */
    public static int getLMode(Context context){
        if (Build.VERSION.SDK_INT>= 19){
            try {
                return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, -1);
            } catch (Exception eer){

            }
        }else{
            return -2;
        }
        return -1;
    }
    /**
     * 判断权限
     * */
    public static int getPermissionState(Context context, String permission){
        boolean granted = true;
        try {
            int result = context.checkPermission(permission, Process.myPid(), Process.myUid());
            granted = result== PackageManager.PERMISSION_GRANTED;
        }catch (Exception er){
            // A check that throws is reported as 1, the same value as a real grant.
            return 1;
        }

        // 1 means granted and 0 means denied; buildPermissionParams joins these values per
        // permission.
        return granted?1:0;
    }

    public static String getLocationUrl(){
        return locUrl;
    }

    public static String getDaupUrl(){
        return "https://daup.map.baidu.com/cltr/rcvr";
    }

    /**
     * Null when getStoragePath finds no usable storage; otherwise the tempdata subpath, which
     * getStoragePath has already tried to create.
     */
    public static String getTempDataPath() {
        String storagePath = getStoragePath();
        if (storagePath == null) {
            return null;
        }
        return storagePath + "/baidu/tempdata";
    }

    /**
     * Delegates with higherReq false, so an unfrozen request uses getCellInfo rather than
     * getCellInfoFull.
     */
    public static String buildLocationRequest(RequestParams reqParam, PhoneInfo pi, Location loc, String extraStr, int isFrozen){
        return buildLocationParams(reqParam, pi, loc, extraStr, isFrozen, false);
    }

    /**
     * Joins query fragments in a fixed order: request params, cell info, location, network info,
     * the caller's extra string, the bc value, the limit param and then the signature. Any source
     * that returns null is skipped. isFrozen 0 asks for full cell and network detail; any other
     * value takes the simple cell info and the reduced network params.
     */
    public static String buildLocationParams(RequestParams reqParam, PhoneInfo pi, Location loc, String extraStr, int isFrozen, boolean higherReq){
        StringBuffer sb = new StringBuffer(2048);
        if (reqParam != null){
            String tmpReq = NetworkState.getInstance().buildRequestParams(reqParam);
            if (tmpReq!=null){
                sb.append(tmpReq);
            }
        }

        if (pi!=null){
            String tmpPi = null;
            // isFrozen 0 with higherReq picks getCellInfoFull, and isFrozen 0 alone picks
            // getCellInfo. Any nonzero isFrozen picks getSimpleCellInfo and ignores higherReq.
            if (isFrozen == 0) {
                if (higherReq) {
                    tmpPi = pi.getCellInfoFull();
                } else {
                    tmpPi = pi.getCellInfo();
                }
            } else {
                tmpPi = pi.getSimpleCellInfo();
            }

            if (tmpPi!=null){
                sb.append(tmpPi);
            }
        }

        if (loc != null){
            String tmpLoc = null;
            // The short getLocParam form is used only when both locationType and isFrozen are
            // nonzero; every other case uses formatLocationParams.
            if (LocationUtils.locationType != 0 && isFrozen != 0) {
                tmpLoc = ParamBuilder.getLocParam(loc);
            }else {
                tmpLoc = ParamBuilder.formatLocationParams(loc);
            }

            if (tmpLoc!=null){
                sb.append(tmpLoc);
            }
        }

        // Full network params (true) are requested only when isFrozen is 0.
        String tmpNi = (isFrozen==0)?NetworkInfoProvider.getNetworkInfo().buildNetworkParams(true):NetworkInfoProvider.getNetworkInfo().buildNetworkParams(false);
        if (tmpNi!=null){
            sb.append(tmpNi);
        }

        if (extraStr!=null){
            sb.append(extraStr);
        }
        // The bc key is added only for a non-empty getBatteryLevel string, so null and empty both
        // leave it out.
        String bc = c.getInstance().getBatteryLevel();
        if(!TextUtils.isEmpty(bc)) {
            sb.append("&bc=");
            sb.append(bc);
        }
        // Appended unconditionally and before the signature, so its length counts toward the cap
        // below.
        sb.append(ParamBuilder.getConfig().getLimitParam());
        String signParam = NetworkState.getInstance().buildSignature(reqParam);
        // The signature is dropped whole, not truncated, when the total would reach 2000
        // characters. For example, a 1900-character body and a 120-character signature give 2020,
        // so no signature is appended.
        if (signParam!=null&& signParam.length()+sb.length()<2000){
            sb.append(signParam);
        }

        // The returned string is fixed at this point; the classification below only sets
        // locationSource.
        String requestString = sb.toString();
        // locationSource: 1 and 2 mark the two speed/cell conditions, 3 everything else
        try {
            // Without both a location and phone info the classification falls to 3.
            if(loc != null && pi != null) {
                float speed = loc.getSpeed();
                int pway = LocationUtils.locationType;
                int cnum = pi.getCellCount();
                int wnum = pi.getWifiCount();
                boolean cstable = pi.isStable();
                // With the defaults, speed 4.0, locationType 1 and 50 cells (below 60) yield 1.
                // Speed 8.0 fails this test; with locationType 3 and 8 wifi networks (above 6) it
                // then yields 2 from the next test.
                if (speed < LocationUtils.speedLimitLow) {
                    //低速情况：
                    if ((pway == 1 || pway == 0) && (cnum < LocationUtils.cellLimitLow || cstable)) {
                        LocationUtils.locationSource = 1;
                        return requestString;
                    }
                }
                // Slow requests that failed the first test are checked here too; locationType 3
                // can qualify only in this branch.
                if (speed < LocationUtils.speedLimitHigh) {
                    if ((pway == 1 || pway == 0 || pway == 3) && (cnum < LocationUtils.cellCountLimit || wnum > LocationUtils.wifiThreshold)) {
                        LocationUtils.locationSource = 2;
                        return requestString;
                    }
                }
            }
            LocationUtils.locationSource = 3;
        }catch (Exception er) {
            LocationUtils.locationSource = 3;
        }
        return requestString;
    }

    public static boolean isDisabled(){
        return false;
    }

    /**
     * Order is coarse, fine, phone state. For example, coarse and fine granted but phone state
     * denied gives &per=1|1|0.
     */
    public static String buildPermissionParams(Context context){
        int p1 = getPermissionState(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int p2 = getPermissionState(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int p3 = getPermissionState(context, Manifest.permission.READ_PHONE_STATE);
        return "&per="+p1+"|"+p2+"|"+p3;
    }

    // 获取本地静态IPv6地址
    public static String getLocalIpv6Address() {
        // Returns the first non-loopback IPv6 address whose text does not start with fe80:,
        // scanning interfaces and their addresses in enumeration order. Returns the empty string
        // when none matches or enumeration throws.
        String ipv6 = "";

        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface eni = en.nextElement();

                for (Enumeration<InetAddress> enumIpAddr = eni.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();

                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet6Address && inetAddress.getHostAddress() != null) {
                            if (!inetAddress.getHostAddress().startsWith("fe80:")) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }

                }

            }
        } catch (Throwable e) {
        }

        return ipv6;
    }

    /**
     * sd卡路径，创建目录
     */
    public static String getStoragePath() {
        String sSDStoragePath = null;
        // On API 28 and below, only a mounted external storage state gives a path; any other state
        // leaves it null.
        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File sdDir = Environment.getExternalStorageDirectory();
                    sSDStoragePath = sdDir.getPath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Above API 28 the first branch is skipped and the app-specific external Movies directory
        // is used instead. On API 28 and below there is no second attempt.
        if ((sSDStoragePath == null) && android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Context context = f.getServiceContext();
            if (context != null) {
                try {
                    // getExternalFilesDir can return null; the resulting exception is swallowed
                    // and the path stays null.
                    File extDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                    sSDStoragePath = extDir.getAbsolutePath();
                } catch (Exception e) {
                }
            }
        }
        // The tempdata subdirectory is created under the chosen root on each call when missing.
        // Only an exception here turns the result into null; a false result from mkdirs does not.
        if (sSDStoragePath != null) {
            try {
                String file = sSDStoragePath + "/baidu/tempdata";
                File baiduDir = new File(file);
                if (!baiduDir.exists()) {
                    baiduDir.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return sSDStoragePath;
    }

    /**
     * 私有目录，创建目录
     */
    public static String getFilesRootDir() {
        // Creates tempdata under the internal files directory but returns the files directory
        // itself, not the tempdata path. Any exception, including one from a null service context,
        // yields null.
        String root = null;
        try {
            root = f.getServiceContext().getFilesDir() + File.separator + "/baidu/tempdata";
            File mTempDir = new File(root);
            if (!mTempDir.exists()) {
                mTempDir.mkdirs();
            }
            root = f.getServiceContext().getFilesDir().getPath();
        } catch (Exception ex) {
            root = null;
        }

        return root;
    }

    /**
     * Creates the same directory as getFilesRootDir but returns the tempdata path itself; null
     * when any step throws.
     */
    public static String getFilesTempDir() {
        String sSDStoragePath = null;
        try {
            File mTempDir = new File(f.getServiceContext().getFilesDir() + File.separator + "/baidu/tempdata");
            if (!mTempDir.exists()) {
                mTempDir.mkdirs();
            }
            sSDStoragePath = f.getServiceContext().getFilesDir().getPath() + File.separator + "/baidu/tempdata";
        } catch (Exception e) {
        }
        return sSDStoragePath;
    }

    /**
     * Creates the lldt directory under internal files and returns its absolute path; null on
     * exception.
     */
    public static String getLldtDir() {
        String sSDStoragePath = null;
        try {
            File mTempDir = new File(f.getServiceContext().getFilesDir() + File.separator + "lldt");
            if (!mTempDir.exists()) {
                mTempDir.mkdirs();
            }
            sSDStoragePath = mTempDir.getAbsolutePath();
        } catch (Exception e) {
        }

        return sSDStoragePath;
    }
    /**
     * 计算距离
     * */
    public static double distanceMeters(double sourceLat, double sourceLong, double destLat, double destLong){
        // Location.distanceBetween writes the distance in meters, at float precision, into element
        // 0; it is then widened to double.
        float[] distance = new float[1];
        Location.distanceBetween(sourceLat, sourceLong, destLat, destLong, distance);
        return distance[0];
    }
    /***
     * 获得md5 byte[]
     */
    public static String md5Hex(byte[] data, boolean isuppercase) {
        // The digest is hex-encoded with no separator, giving 32 characters for the 16-byte MD5
        // result.
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(data);
            String tail = "";
            byte[] hash = digest.digest();
            return bytesToHex(hash, tail, isuppercase);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so this branch only rethrows
            // the checked exception unchecked.
            throw new RuntimeException(e);
        }

    }

    /**
     * Each byte is masked to 0..255, padded to two hex digits and followed by split, so a
     * non-empty split also trails the last byte. For example, {0x0A, (byte)0xFF} with split ":"
     * gives 0a:ff: (0A:FF: in upper case).
     */
    public static String bytesToHex(byte[] bytes, String split, boolean isuppercase) {
        StringBuilder hexResult = new StringBuilder();
        for (byte b : bytes) {
            int value = b & 0xFF;
            String hexValue = Integer.toHexString(value);
            if (isuppercase) {
                hexValue = hexValue.toUpperCase();
            }
            if (hexValue.length() == 1) {
                hexResult.append("0");
            }
            hexResult.append(hexValue);
            hexResult.append(split);
        }
        return hexResult.toString();
    }

    /**
     * Emits the ConnectivityManager type of the active network, or -1 when context is null, no
     * network is active or available, or a lookup throws. For example, Wi-Fi gives &netc=1.
     */
    public static String getNetcParam(Context context) {
        int type = -1;
        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    type = networkInfo.getType();
                }
            }
        } catch (Throwable e) {
        }
        return "&netc=" + type;
    }

    /**
     * Calls a no-argument method declared on the target's runtime class itself, not an inherited
     * one, and unboxes the result as int. A non-Integer result throws ClassCastException, and
     * lookup or invocation failures propagate to the caller.
     */
    public static int invokePrivateMethod(Object target, String method)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        Class clazz = target.getClass();
        Method declared = clazz.getDeclaredMethod(method);
        if (!declared.isAccessible()) {
            declared.setAccessible(true);
        }
        return (int) declared.invoke(target);
    }

    /**
     * The tolerance is an absolute difference, not scaled by magnitude. For example, 1000.0 and
     * 1000.0000001 differ by about 1e-7 and compare equal.
     */
    public static boolean isSameDouble(double d1, double d2){
        return Math.abs(d1 -d2)<= 1.192092896e-07;
    }

    /**
     * Same absolute tolerance for floats; at magnitudes of 2 or more, adjacent float values differ
     * by more than this, so only exact equality passes.
     */
    public static boolean isSameFloat(float d1, float d2){
        return Math.abs(d1 -d2)<= 1.1920929e-07F;
    }

    /**
     * Parses the integer between the first prefix and the next suffix after it; for example,
     * "a=12;b" with "a=" and ";" returns 12. Integer.MIN_VALUE signals every failure (null or
     * empty input, a missing marker, empty or non-numeric text), so a parsed MIN_VALUE looks the
     * same as a failure.
     */
    public static int parseIntBetween(String str, String prefix, String suffix) {
        if (str == null || str.equals("")) {
            return Integer.MIN_VALUE;
        }

        int indexStart = str.indexOf(prefix);
        if (indexStart == -1) {
            return Integer.MIN_VALUE;
        }

        // The suffix search starts after the prefix, so a suffix before or inside the prefix is
        // ignored.
        int indexEnd = str.indexOf(suffix, indexStart + prefix.length());
        if (indexEnd == -1) {
            return Integer.MIN_VALUE;
        }

        int begin = indexStart + prefix.length();
        String sub = str.substring(begin, indexEnd);
        if (sub == null || sub.equals("")) {
            return Integer.MIN_VALUE;
        }
        try {
            return Integer.parseInt(sub);
        } catch (NumberFormatException expt) {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Reads a field declared on the runtime class itself, so superclass fields are not found;
     * access is forced first, and failures propagate to the caller.
     */
    public static Object getPrivateField(Object target, String field) throws IllegalAccessException, NoSuchFieldException {

        Class clazz = target.getClass();
        Field f = clazz.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(target);
    }

    /**
     * True only when Class.forName loads and initializes the name; any Throwable, including
     * linkage errors, gives false.
     */
    public static boolean isClassAvailable(String name) {
        boolean isGot = true;
        Class checkClass = null;
        try {
            checkClass = Class.forName(name);
            if (checkClass != null) {
                isGot = true;
            } else {
                isGot = false;
            }
        } catch (Throwable e) {
            isGot = false;
        }
        return isGot;
    }
    /**
     * A null context counts as enabled. Otherwise the coarse location permission must be held by
     * the caller or this process and, on API 23 and above, LOCATION_MODE must not be off; a
     * missing setting defaults to 1, which counts as on.
     */
    public static boolean isLocationEnabled(Context context) {
        if(context!=null) {
            boolean isEnable = true;
            // If the permission check throws, permission stays 0, which equals PERMISSION_GRANTED.
            int permission = 0;
            try {
                permission = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            }catch (Exception e) {
                e.printStackTrace();
            }
            isEnable = (permission==PackageManager.PERMISSION_GRANTED);
            if(isEnable) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, 1);
                        isEnable = (mode != Settings.Secure.LOCATION_MODE_OFF);
                    } catch (Exception settingExcept) {
                    }
                }
            }
            return isEnable;
        }
        return true;
    }

    /**
     * Types strictly between 100 and 200, or exactly 62, count as mobile. For example, 101 is
     * mobile, while 100 and 200 are not.
     */
    public static boolean isMobileNetworkType(ConnectionState ns) {
        int type = ns.getNetworkType();
        boolean isMobile = false;
        if(type > 100 && type < 200 || type == 62) {
            isMobile = true;
        }

        return isMobile;
    }

    /**
     * True when any entry from getAllNetworkInfo is CONNECTED; a null manager, a throwing call or
     * an empty array gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean isNetConnected = false;
        int idx = 0;
        ConnectivityManager conMngr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(conMngr != null) {
            NetworkInfo[] netinfo = null;
            try {
                netinfo = conMngr.getAllNetworkInfo();
            } catch (Exception e) {
            }

            if(netinfo != null) {
                for(idx = 0; idx < netinfo.length; ++idx) {
                    if(netinfo[idx].getState() == NetworkInfo.State.CONNECTED) {
                        isNetConnected = true;
                        break;
                    }
                }
            }
        }

        return isNetConnected;
    }

    /**
     * Returns AIRPLANE_MODE_ON (0 when absent), or 2 when reading throws, a value kept apart from
     * the setting's own values.
     */
    public static int getAirplaneMode(Context context) {
        int mode = 2;
        try {
            mode = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
        } catch (Exception e) {
            return 2;
        }
        return mode;
    }

    /**
     * Local time as year-month-day hour:minute:second; Calendar months start at zero, hence the
     * +1, so March prints 03.
     */
    public static String formatTimestamp() {
        Calendar c= Calendar.getInstance();
        int d=c.get(Calendar.DAY_OF_MONTH);
        int y=c.get(Calendar.YEAR);
        int m=c.get(Calendar.MONTH)+1;
        int h = c.get(Calendar.HOUR_OF_DAY);
        int mi = c.get(Calendar.MINUTE);
        int s = c.get(Calendar.SECOND);
        return String.format(Locale.CHINA,"%d-%02d-%02d %02d:%02d:%02d", y, m, d,h,mi,s);
    }

    /**
     * deviceId and a semicolon are placed before the source, and the joined string goes to
     * Jni.encode.
     */
    public static String encodeWithKey(String source) {
        String originalStr = deviceId +";"+source;
        return Jni.encode(originalStr);
    }
}
