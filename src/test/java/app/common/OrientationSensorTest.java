/*
 * Drives OrientationSensor with hand-built accelerometer and magnetometer events. The checks cover
 * the low-pass filter on gravity and that no heading is reported until both sensors have fed it.
 * They also check that a negative heading comes out as its 0 to 360 equivalent.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrientationSensorTest {

    @Test
    public void filteredReadingsGiveAnAzimuthIn0To360OnlyOnceBothSensorsReported() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        OrientationSensor sensor = new OrientationSensor(RuntimeEnvironment.getApplication());
        List<Float> seen = new ArrayList<>();
        sensor.setListener(seen::add);

        sensor.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        // From one 9.8 reading gravity[2] is 0.294, which is 3% of the sample, so each new value
        // moves the filtered one only a little.
        assertEquals(0.294f, sensor.gravity[2], 1e-4f);
        for (int i = 0; i < 9; i++) {
            sensor.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        }
        // Ten accelerometer readings alone give no heading because the magnetometer has not
        // reported yet.
        assertEquals(0, seen.size());

        // Flat, with north to the device's right: heading west, -90 degrees, given as 270.
        sensor.onSensorChanged(SensorEventBuilder.newBuilder(magnetometer, new float[]{30, 0, -40}).build());
        assertEquals(1, seen.size());
        assertEquals(270f, seen.get(0), 0.01f);

        // Rotated the other way: north to the left, heading east.
        for (int i = 0; i < 200; i++) {
            // Two hundred filtered readings let the slowly moving field settle near the new
            // direction, so the azimuth is checked within one degree.
            sensor.onSensorChanged(SensorEventBuilder.newBuilder(magnetometer, new float[]{-30, 0, -40}).build());
        }
        assertEquals(90f, sensor.azimuth, 1f);
    }
}
