/*
 * Caches the storage tempdata path once, at class initialization.
 */
package locsdk.core.engine.util;

public final class TempDirHolder {

    public static String tempDirPath = LocationUtils.getTempDataPath();

}
