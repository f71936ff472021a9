/*
 * Registers a shadow accelerometer and magnetometer, opens the compass screen through the 问真轮盘
 * menu entry, and sends sensor readings to its listeners to check that the dial gets an animation.
 * It then taps each of the four buttons and checks the article in the started intent against that
 * button's range. Finally it pauses the screen and checks that every sensor listener is gone.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.fkcnial.xudnfe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.List;

import tai.mengzhu.circle.AppFlow;
import tai.mengzhu.circle.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    @Test
    public void sensorsTurnTheDialAndEachButtonOpensAnArticleOfItsRange() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Added before the screen is built, so that its setup can find both sensors.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetometer);

        ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class,
                AppFlow.tapMenu(AppFlow.start(), "问真轮盘")).setup();
        CompassActivity compass = controller.get();
        for (int i = 0; i < 10; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        }
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{30, 0, -40}).build());
        assertNotNull(compass.findViewById(R.id.iv_compass).getAnimation());

        List<ArticleModel> data = ArticleModel.getData();
        int[] buttons = {R.id.btn_first, R.id.btn_second, R.id.btn_third, R.id.btn_fourth};
        for (int b = 0; b < buttons.length; b++) {
            compass.findViewById(buttons[b]).performClick();
            ArticleModel article = (ArticleModel) shadowOf(compass).getNextStartedActivity()
                    .getSerializableExtra("article");
            // Buttons 0 to 2 each draw from their own block of ten in getData, for example button
            // 2 from indices 20 to 29; the fourth button draws from getData1.
            List<ArticleModel> range = b < 3 ? data.subList(b * 10, b * 10 + 10) : ArticleModel.getData1();
            boolean found = false;
            for (ArticleModel a : range) {
                // Articles are matched by filePath rather than by reference.
                found |= a.filePath.equals(article.filePath);
            }
            assertTrue(article.filePath, found);
        }
        controller.pause();
        // Pausing must unregister the screen from every sensor.
        assertEquals(0, sensors.getListeners().size());
    }
}
