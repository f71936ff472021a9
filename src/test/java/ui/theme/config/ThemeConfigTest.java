/*
 * Checks that ThemeConfig and MediaModel survive parceling. Each value is written, read back
 * through its CREATOR and written again, and the copy must keep the fields that were set.
 */
package ui.theme.config;

import static org.junit.Assert.*;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeConfigTest {

    /**
     * Gives the raw bytes a value writes, so an original can be compared with its copy.
     */
    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    /** Reads the value back from its parcel; the copy writes the same bytes. */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start, because reading from the write position would begin past the data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The reader must consume exactly what the writer wrote, no more and no less.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertArrayEquals(bytes(value), bytes(copy));
        return copy;
    }

    @Test
    public void themeConfigKeepsBothFieldSets() {
        ThemeConfig copy = roundTrip(new ThemeConfig().setTheme("Dark").setPath("/t").asGrid().withColumns(3),
                ThemeConfig.CREATOR);
        // asGrid gives layout mode 2, which is kept along with the theme, the path and the 3
        // columns.
        assertEquals("Dark /t 2 3", copy.getTheme() + " " + copy.getPath() + " " + copy.getLayoutMode() + " " + copy.getColumns());
    }

    @Test
    public void mediaModelKeepsEveryField() {
        MediaModel model = new MediaModel();
        model.setName("a.png");
        model.setWidth(640);
        model.setDuration("00:03");
        MediaModel copy = roundTrip(model, MediaModel.CREATOR);
        assertEquals("a.png 640 00:03", copy.getName() + " " + copy.getWidth() + " " + copy.getDuration());
    }
}
