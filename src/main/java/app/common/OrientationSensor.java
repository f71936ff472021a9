/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees. Each event
 * smooths its sensor's vector with a low-pass filter. Both vectors then feed
 * SensorManager.getRotationMatrix and getOrientation, and the resulting azimuth, offset by
 * declination and wrapped into 0 to 360, is passed to the listener. startListening registers for
 * both sensors and stopListening unregisters. Events are handled under a lock on this object.
 */
package app.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;

    /**
     * The filtered vectors start at zero and build up over the first events.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    public float azimuth;// 角度
    public float[] rotationMatrix = new float[9];
    public float[] inclinationMatrix = new float[9];

    /**
     * Added to each heading in degrees; it stays 0 unless assigned from outside.
     */
    public float declination;// 磁偏角

    public OrientationSensor(Context context) {
        // 加速度传感器
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 地磁场传感器
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void startListening() {
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stopListening() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (this) {
            // Each new reading contributes 3 percent: with gravity[0] at 0 and a steady reading of
            // 9.8, the value after one event is 0.294, and it approaches 9.8 only over many
            // events.
            final float alpha = 0.97f;

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Low-Pass Filter
                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];
            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // Low-Pass Filter
                geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0];
                geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1];
                geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2];
            }
            // Runs after an event from either sensor, using the latest filtered values of both. It
            // returns false while the vectors cannot give a rotation, e.g. while gravity is still
            // near zero, and then no heading is reported.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                // 方位角
                azimuth = (float) Math.toDegrees(orientation[0]);
                // Adding 360 before % keeps the result non-negative: with zero declination, -90
                // gives 270 % 360 = 270 and 90 gives 450 % 360 = 90.
                azimuth = (azimuth + declination + 360) % 360;
                if (listener != null) {
                    listener.onOrientationChanged(azimuth);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    /**
     * Called from onSensorChanged while the lock on this object is held; when it is null, nothing
     * is notified.
     */
    public OrientationListener listener;
    public interface OrientationListener {
        void onOrientationChanged(float azimuth);
    }
}
