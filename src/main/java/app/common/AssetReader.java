/*
 * Reads a whole asset file into a UTF-8 string, with the buffer sized by the stream's available()
 * count. The number of bytes actually read is logged under TAG, and any exception leaves the
 * result as an empty string.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;

import tai.mengzhu.circle.App;
import java.nio.charset.StandardCharsets;

public class AssetReader {
    public final static String TAG = "By3GVG\u0102By3GVG\u044a\u0102";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }


    public static String readAsset(String name) {
        String result = "";
        try {
            Context context = App.getInstance();
            InputStream is = context.getResources().getAssets().open(name);
            byte[] bytes = new byte[is.available()];
            log("getText(): read " + is.read(bytes));
            is.close();
            result = new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
