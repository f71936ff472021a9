/*
 * Turns rotation vector readings into a compass heading in whole degrees. While the indoor switch
 * reports open, it also passes the magnetic field strength to the indoor native engine. A shared
 * instance is gated by setEnabled: start registers this listener for both sensors only when
 * enabled and not yet started, and stop unregisters it. Sensor callbacks update azimuth, which
 * getAzimuth returns.
 */
package sdk.location.internal.state;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.baidu.location.f;
import com.baidu.location.indoor.mapversion.IndoorJni;

import sdk.positioning.motion.sensor.IndoorSwitch;

/**
 * 通过旋转矢量传感器计算方位角，并在室内定位开启时把地磁强度传给室内定位引擎。
 */
public class OrientationSensor implements SensorEventListener {
    /**
     * Created on first call to getInstance and reused afterwards.
     */
    public static OrientationSensor instance;
    public SensorManager sensorManager;

    public float[] rotationValues;
    public float[] magneticValues;
    /**
     * Whole degrees from 0 to 359. It is 0 before the first rotation event and after a failed
     * conversion.
     */
    public float azimuth;
    /**
     * Must be set true before start; otherwise start returns without marking started, so calling
     * start again after enabling still registers.
     */
    public boolean enabled = false;
    public boolean started = false;

    public synchronized static OrientationSensor getInstance() {
        if (instance == null) {
            instance = new OrientationSensor();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTracking(boolean tracking) {

    }

    /**
     * The SensorManager comes from f.getServiceContext(). started becomes true even when there is
     * no manager or neither sensor exists, so later calls do nothing until stop.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        if (!enabled) {
            return;
        }
        if (sensorManager == null) {
            sensorManager = (SensorManager) f.getServiceContext().getSystemService(Context.SENSOR_SERVICE);
        }
        if (sensorManager != null) {
            Sensor rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (rotationVectorSensor != null && enabled) {
                sensorManager.registerListener(this, rotationVectorSensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }

            Sensor magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (magneticFieldSensor != null && enabled) {
                sensorManager.registerListener(this, magneticFieldSensor,
                        SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        started = true;
    }

    /**
     * A single unregisterListener call removes both sensor registrations. Dropping the manager
     * makes the next start fetch it again.
     */
    public synchronized void stop() {
        if (!started) {
            return;
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        started = false;
    }

    public float getAzimuth() {
        return azimuth;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @SuppressLint("NewApi")
    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ROTATION_VECTOR:
                rotationValues = event.values.clone();
                if (rotationValues != null) {
                    float[] R = new float[9];
                    try {
                        SensorManager.getRotationMatrixFromVector(R, rotationValues);
                        float[] values = new float[3];
                        SensorManager.getOrientation(R, values);
                        // getOrientation gives the azimuth in radians from -π to π. For example,
                        // -1.0 rad becomes -57.3°, then 302.7° after adding 360, then 302 after
                        // floor.
                        azimuth = (float) Math.toDegrees(values[0]);
                        azimuth = (float) Math.floor(azimuth >= 0 ? azimuth : azimuth + 360f);
                    } catch (Exception error) {
                        azimuth = 0f;
                    }
                }
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:
                magneticValues = event.values.clone();
                // The length of the field vector in microtesla; for example, (30, 0, 40) gives 50.
                double geomag = Math.sqrt((magneticValues[0] * magneticValues[0]
                        + magneticValues[1] * magneticValues[1]
                        + magneticValues[2] * magneticValues[2]));

                if (magneticValues != null) {
                    try {
                        if (IndoorSwitch.getInstance().isOpen()) {
                            // Exceptions from the switch check or the native call are only
                            // printed, so sensor handling continues.
                            IndoorJni.setPfGeomag(geomag);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }
}
