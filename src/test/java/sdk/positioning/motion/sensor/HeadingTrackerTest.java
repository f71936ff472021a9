/*
 * Drives HeadingTracker under Robolectric by calling its sensor listener directly with built
 * SensorEvents, then reads back the step count and the two headings that its callback reports. The
 * first two tests settle accelerometer and orientation readings facing one azimuth and then take a
 * single step. The last test registers shadow sensors with the system SensorManager and checks
 * that start, tracking and stop add and then remove the gyroscope listener while the native engine
 * flag is set.
 */
package sdk.positioning.motion.sensor;

import static android.hardware.Sensor.TYPE_ACCELEROMETER;
import static android.hardware.Sensor.TYPE_GYROSCOPE;
import static android.hardware.Sensor.TYPE_ORIENTATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.baidu.location.indoor.mapversion.IndoorJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class HeadingTrackerTest {
    /**
     * Index 0 holds the last device heading and index 1 the last step heading passed to the
     * callback; the other two callback arguments are ignored.
     */
    private final double[] reported = new double[2];
    private final HeadingTracker tracker = new HeadingTracker(RuntimeEnvironment.getApplication(),
            (smoothing, deviceHeading, stepHeading, timestamp) -> {
                reported[0] = deviceHeading;
                reported[1] = stepHeading;
            });

    private void feed(int type, float... values) {
        // Calls the listener field itself, so no sensor has to be registered with the
        // SensorManager for these events to reach the tracker.
        tracker.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(type)).setValues(values).build());
    }

    /** Settles the sensors facing the azimuth, then takes one step. */
    private void stepFacing(float azimuth) {
        for (int i = 0; i < 20; i++) {
            feed(TYPE_ACCELEROMETER, 0f, 0f, 12f);
            feed(TYPE_ORIENTATION, azimuth, 0f, 0f);
        }
        tracker.running = true;
        tracker.updateHeadingEstimate();
        // The magnitude falls from 12 to 9.8 between the two estimates, and the tests expect
        // exactly this drop to count one step.
        feed(TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
        tracker.updateHeadingEstimate();
    }

    @Test
    public void aNormDropCountsAStepAndReportsTheWrappedHeading() {
        tracker.declination = 300f;
        stepFacing(90f);
        assertEquals(1, tracker.getStepCount());
        assertEquals(63.0, reported[0], 1e-9);
        assertEquals(3.0, reported[1], 1e-9);
    }

    @Test
    public void turningThroughNorthKeepsTheHeadingWithinOneTurn() {
        stepFacing(350f);
        assertEquals(353.0, reported[0], 1e-9);
    }

    @Test
    public void trackingWithTheNativeEngineListensToTheGyroscopeUntilStop() {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor gyroscope = ShadowSensor.newInstance(TYPE_GYROSCOPE);
        shadowOf(manager).addSensor(gyroscope);
        shadowOf(manager).addSensor(ShadowSensor.newInstance(TYPE_ACCELEROMETER));
        // Static flag; it is reset in finally so that it is false again for other tests even when
        // an assertion fails.
        IndoorJni.loaded = true;
        try {
            HeadingTracker pdr = new HeadingTracker(RuntimeEnvironment.getApplication(), SensorManager.SENSOR_DELAY_GAME);
            pdr.start();
            pdr.setTrackingEnabled(true);
            assertTrue(shadowOf(manager).hasListener(pdr.sensorListener, gyroscope));
            assertTrue(pdr.sensorsAvailable);
            pdr.stop();
            assertFalse(shadowOf(manager).hasListener(pdr.sensorListener, gyroscope));
        } finally {
            IndoorJni.loaded = false;
        }
    }
}
