/*
 * Reads an asset as text line by line and joins the lines with no separator, so line breaks are
 * dropped ("a\nb" becomes "ab"). On an error, whatever was read so far is returned.
 */
package app.common;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import tai.mengzhu.circle.App;

public class AssetTextReader {
    public static String readAssetText(String path) {
        InputStreamReader input;
        BufferedReader reader;
        StringBuffer sb = new StringBuffer();
        try {
            input = new InputStreamReader(App.getInstance().getAssets().open(path));
            reader = new BufferedReader(input);
            String content;
            while ((content = reader.readLine()) != null) {
                sb.append(content);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
