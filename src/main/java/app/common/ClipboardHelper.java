/*
 * Puts text on the system clipboard as a plain-text clip labelled "Label" and shows a short toast
 * to confirm the copy.
 */
package app.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ClipboardHelper {
    public static void copyText(Context context, String text) {
        // 得到剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
