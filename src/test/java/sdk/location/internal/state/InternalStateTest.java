/*
 * Checks two helpers in this package. OrientationSensor registers for the rotation vector only
 * when started after being enabled, and it reports whole degrees. TempRecordFile hands each record
 * out once. When the first header int is negative, it gives null and cuts the file back to a
 * 12-byte header.
 */
package sdk.location.internal.state;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class InternalStateTest {

    @Test
    public void orientationSensorListensOnlyWhenEnabledAndGivesWholeDegrees() {
        SensorManager manager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(manager).addSensor(rotation);
        OrientationSensor sensor = OrientationSensor.getInstance();
        sensor.start();
        sensor.setEnabled(true);
        // start before setEnabled(true) did not register, and enabling alone does not start it.
        assertFalse(sensor.started);
        sensor.start();
        assertTrue(shadowOf(manager).hasListener(sensor, rotation));
        // This builds a quaternion for a 30.6° turn about the z axis, (0, 0, sin(θ/2), cos(θ/2)).
        double half = Math.toRadians(30.6) / 2;
        sensor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[]{0f, 0f, (float) Math.sin(half), (float) Math.cos(half)}).build());
        // The turn reads as 360 − 30.6 = 329.4 degrees, kept as the whole number 329.
        assertEquals(329f, sensor.getAzimuth(), 0f);
    }

    @Test
    public void tempRecordFileReadsEachRecordOnceAndRebuildsACorruptHeader() throws Exception {
        assertTrue(TempRecordFile.createFile());
        try (RandomAccessFile file = new RandomAccessFile(TempRecordFile.file, "rw")) {
            // Three header ints come first, then 3 and the three bytes of the record read back
            // next.
            file.writeInt(1);
            file.writeInt(1);
            file.writeInt(2);
            file.writeInt(3);
            file.write("abc".getBytes());
        }
        assertEquals("abc", TempRecordFile.readRecord());
        assertNull(TempRecordFile.readRecord());
        try (RandomAccessFile file = new RandomAccessFile(TempRecordFile.file, "rw")) {
            // A negative first header int makes the header invalid, so the read gives null and
            // leaves only the 12 header bytes.
            file.writeInt(-5);
        }
        assertNull(TempRecordFile.readRecord());
        assertEquals(12, TempRecordFile.file.length());
    }
}
