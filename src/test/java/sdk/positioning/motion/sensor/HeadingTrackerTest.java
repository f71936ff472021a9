package sdk.positioning.motion.sensor;

import static android.hardware.Sensor.TYPE_ACCELEROMETER;
import static android.hardware.Sensor.TYPE_ORIENTATION;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class HeadingTrackerTest {
    private final double[] reported = new double[2];
    private final HeadingTracker tracker = new HeadingTracker(RuntimeEnvironment.getApplication(),
            (smoothing, deviceHeading, stepHeading, timestamp) -> {
                reported[0] = deviceHeading;
                reported[1] = stepHeading;
            });

    private void feed(int type, float... values) {
        tracker.sensorListener.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(type)).setValues(values).build());
    }

    @Test
    public void aNormDropCountsAStepAndReportsTheWrappedHeading() {
        for (int i = 0; i < 20; i++) {
            feed(TYPE_ACCELEROMETER, 0f, 0f, 12f);
            feed(TYPE_ORIENTATION, 90f, 0f, 0f);
        }
        tracker.running = true;
        tracker.declination = 300f;
        tracker.updateHeadingEstimate();
        feed(TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
        tracker.updateHeadingEstimate();
        assertEquals(1, tracker.getStepCount());
        assertEquals(63.0, reported[0], 1e-9);
        assertEquals(3.0, reported[1], 1e-9);
    }
}
