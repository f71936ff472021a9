/*
 * Runs DatabaseHelper's queries under Robolectric. Each of many random idiom draws must give four
 * titles of four characters. The data lookup must be non-empty for all four pairings of 单/双 with
 * 男/女.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import tai.mengzhu.circle.entity.IdiomModel;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void randomIdiomsAreAlwaysFourFourCharacterRowsAndNamesCoverBothSexesAndCounts() {
        // Repeating the draw sixty times gives a rare row of another length many chances to show
        // up.
        for (int i = 0; i < 60; i++) {
            List<IdiomModel> idioms = DatabaseHelper.findRandomIdioms();
            assertEquals(4, idioms.size());
            for (IdiomModel m : idioms) {
                assertEquals(4, m.getTitle().length());
            }
        }
        for (String count : new String[]{"单", "双"}) {
            for (String sex : new String[]{"男", "女"}) {
                assertFalse(DatabaseHelper.findDataModels(count, sex).isEmpty());
            }
        }
    }
}
