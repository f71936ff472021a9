/*
 * Checks the app module's data-binding mapper: it lists two dependency mappers, binds no layout of
 * its own, knows no layout tag and maps BR id 0 to "_all".
 */
package tai.mengzhu.circle;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    @Test
    public void appBindsNoLayoutAndLeavesTheRestToItsTwoDependencies() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertEquals(2, mapper.collectDependencies().size());
        assertNull(mapper.getDataBinder(null, new View(RuntimeEnvironment.getApplication()), R.layout.activity_detail));
        assertEquals(0, mapper.getLayoutId("layout/activity_detail_0"));
        assertEquals("_all", mapper.convertBrIdToString(0));
    }
}
