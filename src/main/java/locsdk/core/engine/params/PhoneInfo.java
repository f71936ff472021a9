package locsdk.core.engine.params;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The serving cell, the neighbour cells and the Wi-Fi access points seen, written as query
 * parameters. A cid below 0 means no serving cell.
 */
public class PhoneInfo {
    public int mcc;
    public int mnc;
    public int lac;
    public int cid = -1;
    public final List<Integer> neighbourCids = new ArrayList<>();
    public final List<String> wifiBssids = new ArrayList<>();
    /** Whether the cells seen have not changed lately. */
    public boolean stable;

    public int getCellCount() {
        return (cid >= 0 ? 1 : 0) + neighbourCids.size();
    }

    public int getWifiCount() {
        return wifiBssids.size();
    }

    public boolean isStable() {
        return stable;
    }

    /** "&cl_s=cid", or null with no serving cell. */
    public String getSimpleCellInfo() {
        return cid < 0 ? null : "&cl_s=" + cid;
    }

    /** "&cl=mcc|mnc|lac|cid", or null with no serving cell. */
    public String getCellInfo() {
        return cid < 0 ? null : "&cl=" + mcc + "|" + mnc + "|" + lac + "|" + cid;
    }

    /** The serving cell, then the neighbour cells and the access points when there are any. */
    public String getCellInfoFull() {
        StringBuilder sb = new StringBuilder();
        String cell = getCellInfo();
        if (cell != null) {
            sb.append(cell);
        }
        if (!neighbourCids.isEmpty()) {
            sb.append("&clt=").append(TextUtils.join(";", neighbourCids));
        }
        if (!wifiBssids.isEmpty()) {
            sb.append("&wf=").append(TextUtils.join("|", wifiBssids));
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
