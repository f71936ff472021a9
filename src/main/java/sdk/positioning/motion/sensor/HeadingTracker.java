/*
 * Turns accelerometer and orientation readings into step events that each carry a heading, while
 * forwarding raw accelerometer, orientation and gyroscope samples to the native PDR engine. The
 * sensor callback stores the latest raw acceleration, a gravity-filtered motion state and a
 * smoothed azimuth in shared fields. A timer started by start() reads those fields every 30 ms,
 * detects steps from drops in the acceleration norm, and reports each step through
 * HeadingListener. Until 20 accelerometer samples have arrived, the timer does nothing and the
 * state and step getters return placeholder values.
 */
package sdk.positioning.motion.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import app.location.indoor.engine.fusion.PdrJniGuard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 航向跟踪管理器，封装加速度、方向和陀螺仪采样，估算平滑航向。
 */
public class HeadingTracker {
	/**
	 * Called on the timer thread once per detected step; smoothing is clamped between minSmoothing
	 * and maxSmoothing, and deviceHeading is the locally smoothed azimuth.
	 */
	public interface HeadingListener {
		/**
		 * 上报最终航向估计。
		 * @param smoothing 平滑因子
		 * @param deviceHeading 设备罗盘角
		 * @param stepHeading 步行航向（含磁偏角）
		 * @param timestamp 时间戳（ms）
		 */
		void onHeadingChanged(double smoothing, double deviceHeading, double stepHeading, long timestamp);
	}

	/**
	 * Cleared when a listener registration throws or by markSensorsUnavailable; while false, no
	 * samples reach the native engine and its azimuth is not used.
	 */
	public boolean sensorsAvailable = true;
	public boolean trackingEnabled = false;
	/**
	 * Guards setTrackingEnabled so the gyroscope is registered once per start/stop cycle.
	 */
	public boolean listening = false;
	public volatile int headingState = 1; // 0=静止, 1=运动

	public SensorManager sensorManager;
	public Sensor accelSensor;
	public Sensor orientationSensor;
	public Sensor gyroSensor;
	public Timer updateTimer;
	public int sensorDelay;
	public HeadingListener headingListener;

	/**
	 * 初始化传感器管理。
	 * @param ctx 上下文
	 * @param samplingPeriodUs 采样频率
	 */
	public HeadingTracker(Context ctx, int samplingPeriodUs) {
		// A failure here is swallowed and leaves later fields null; start() checks each sensor for
		// null before registering it.
		try {
			sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
			sensorDelay = samplingPeriodUs;
			accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
			// The gyroscope is looked up only when the native engine is supported, because its
			// samples are used nowhere else.
			if(PdrJniGuard.isSupported())
				gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
			buildSensorMask();
		} catch(Exception ignored) { /* ignore */ }
	}

	/**
	 * 简化入口，默认使用 SensorManager.SENSOR_DELAY_GAME。
	 */
	public HeadingTracker(Context ctx, HeadingListener listener) {
		this(ctx, SensorManager.SENSOR_DELAY_GAME);
		this.headingListener = listener;
	}

	// 方向、采样数、状态等内部字段
	public boolean running = false;
	/**
	 * Bits set by addFlags stay set until clearFlags; getSensorState reports them after warm-up.
	 */
	public int flags = 1;
	public int orientationSamples;
	public int accelSamples;

	public float[] gravity = new float[3];
	public float[] rawAccel = {0.0f, 0.0f, 0.0f};
	public double[] angles = {0.0, 0.0, 0.0};

	/**
	 * Holds 31 timer ticks of acceleration norms, about 930 ms at the 30 ms period.
	 */
	public int windowSize = 31;
	public double[] accelWindow = new double[windowSize];
	public int windowIndex = 0;

	/**
	 * Six-slot ring of recent norms read by isPeakAbove.
	 */
	public double[] normHistory = new double[6];
	public int historyIndex = 0;

	public long lastStepTime = 0L;
	public volatile int stepCount = 0;
	public int peakCount = 0;
	public double maxNorm = 0.0;
	public double minNorm = 100.0;

	// 平滑因子与历史
	public double minSmoothing = 0.5d;
	public double smoothing = 0.5d;
	public double maxSmoothing = 0.85d;
	public double tuningFactor = 0.42d;

	public float declination = 0.0f;
	public int historyLength = 20;
	public int sampleIndex = 0;
	public double[] headingHistory = new double[historyLength];
	public boolean headingReady = false;
	public double heading = -1.0d;
	public String sensorMask = null;

	/**
	 * 加速度、陀螺仪和方向事件处理。
	 */
	public SensorEventListener sensorListener = new SensorEventListener() {
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			int type = event.sensor.getType();
			switch (type) {
				case Sensor.TYPE_ACCELEROMETER: {
					// The values are copied before being kept, so the timer thread reads its own
					// array rather than the event's.
					float[] acc = event.values.clone();
	                    rawAccel = acc.clone();
					if (sensorsAvailable && PdrJniGuard.isSupported()) {
	                        PdrJniGuard.feedSensors(0x01, acc, event.timestamp);
					}
					float[] gravityFree = removeGravity(acc[0], acc[1], acc[2]);
					++accelSamples;
					// Skipping the first 20 samples lets the gravity estimate settle: the starting
					// zero then weighs 0.8^20, about 1.2%.
					if (accelSamples >= 20) {
						// 近期无移动则认为静止
						double variance = gravityFree[0] * gravityFree[0]
								+ gravityFree[1] * gravityFree[1]
								+ gravityFree[2] * gravityFree[2];
						// Squared magnitude with hysteresis: moving becomes still below 0.01,
						// still becomes moving above 4.0, and values in between keep the state.
						if (headingState == 0) {
							if (variance > 4.0d)
								headingState = 1;
						} else if (variance < 0.01f)
							headingState = 0;
					}
					break;
				}
				case Sensor.TYPE_ORIENTATION: {
					float[] orientation = event.values.clone();
					if (sensorsAvailable && PdrJniGuard.isSupported()) {
	                        PdrJniGuard.feedSensors(0x05, orientation, event.timestamp);
					}
					// Raw azimuths fill a 20-slot ring that hasHeadingVariation inspects.
					headingHistory[sampleIndex++] = orientation[0];
					if (sampleIndex == historyLength)
	                        sampleIndex = 0;
					++orientationSamples;
					if (orientationSamples >= 20) {
						headingReady = hasHeadingVariation();
						// If all slots stay near zero, orientation updates stop and headingReady
						// stays false, so steps are reported only when the native azimuth is used.
						if (!headingReady)
							sensorManager.unregisterListener(this, orientationSensor);
						// smoothAngle wraps its result, so smoothAngle(350, 10, 0.7) turns delta
						// -340 into +20 and returns 4.
						angles[0] = smoothAngle(angles[0], orientation[0], 0.7d);
						// Pitch and roll are copied unsmoothed.
						angles[1] = orientation[1];
						angles[2] = orientation[2];
					}
					break;
				}
				case Sensor.TYPE_GYROSCOPE: {
					float[] gyro = event.values.clone();
					if (sensorsAvailable && PdrJniGuard.isSupported()) {
	                        PdrJniGuard.feedSensors(0x04, gyro, event.timestamp);
					}
					break;
				}
			}
		}
	};

	/**
	 * 按位合并状态 flags。
	 */
	public final synchronized void addFlags(int value) {
		flags |= value;
	}

	public double peakDropThreshold = 1.6d;
	public int stepIntervalMs = 440;

	/**
	 * 从加速度剔除重力分量，输出线性加速度。
	 */
	public final float[] removeGravity(float ax, float ay, float az) {
		float filter = 0.8f;
		float[] seg = new float[3];
		// Low-pass filter with weight 0.8: from zero, a first az of 9.8 gives gravity 1.96 and a
		// returned value of 7.84.
		gravity[0] = (gravity[0] * filter) + ((1 - filter) * ax);
		gravity[1] = (gravity[1] * filter) + ((1 - filter) * ay);
		gravity[2] = (gravity[2] * filter) + ((1 - filter) * az);
		seg[0] = ax - gravity[0];
		seg[1] = ay - gravity[1];
		seg[2] = az - gravity[2];
		return seg;
	}

	/**
	 * 判断最近加速度模值的回落是否超过阈值，推断新的步伐。
	 */
	public final boolean isPeakAbove(double threshold) {
		// The newest entry sits at historyIndex-1; the five older ones are compared against it,
		// and adding 12 keeps the index non-negative. With historyIndex 2 the newest is slot 1 and
		// slots 0, 5, 4, 3, 2 are checked.
		for (int i = 1; i <= 5; i++) {
			if (normHistory[(historyIndex - 1 - i + 6 + 6) % 6] - normHistory[(historyIndex - 1 + 6) % 6] > threshold)
				return true;
		}
		return false;
	}

	/**
	 * 构建传感器可用性掩码，方便上报。
	 */
	public final void buildSensorMask() {
		try {
			// Each mapped sensor type owns one character position, '1' if the device lists it; for
			// example, accelerometer, gyroscope and magnetometer on API 18 give "100110000".
			Map<Integer, Integer> mapping = new HashMap<>();
			List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
			mapping.put(Sensor.TYPE_ACCELEROMETER, 0);
			mapping.put(Sensor.TYPE_LINEAR_ACCELERATION, 1);
			mapping.put(Sensor.TYPE_GRAVITY, 2);
			mapping.put(Sensor.TYPE_GYROSCOPE, 3);
			mapping.put(Sensor.TYPE_MAGNETIC_FIELD, 4);
			mapping.put(Sensor.TYPE_ROTATION_VECTOR, 5);
			mapping.put(Sensor.TYPE_PRESSURE, 6);
			// Below API 18 the mask has seven characters instead of nine.
			if(Build.VERSION.SDK_INT >= 18) {
				mapping.put(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED, 7);
				mapping.put(Sensor.TYPE_GYROSCOPE_UNCALIBRATED, 8);
			}
			int length = mapping.size();
			char[] mask = new char[length];
			for(int i = 0; i < length; ++i)
				mask[i] = '0';
			for(Sensor sensor : sensors) {
				int type = sensor.getType();
				if(mapping.get(type) == null)
					continue;
				int idx = mapping.get(type);
				if(idx < length)
					mask[idx] = '1';
			}
			sensorMask = new String(mask);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 是否启用了 PDR 功能。
	 */
	public boolean isTrackingEnabled() {
		return trackingEnabled;
	}

	/**
	 * 根据当前采样量和 flags 返回传感器状态。
	 */
	public synchronized int getSensorState() {
		// During warm-up this reports 1 whatever flags holds.
		if(accelSamples < 20)
			return 1;
		return flags;
	}

	/**
	 * 平滑角度变化，避免突变。
	 */
	public final double smoothAngle(double previous, double current, double smoothing) {
		double delta = current - previous;
		if(delta < -180d) delta += +360d;
		else if(delta > +180d) delta -= +360d;
		// Kept within 0..360, so turning through north does not pile up whole turns.
		double angle = previous + (smoothing * delta);
		if(angle < 0d) angle += 360d;
		else if(angle >= 360d) angle -= 360d;
		return angle;
	}

	/**
	 * 当前累计步数。
	 */
	public synchronized int getStepCount() {
		if(accelSamples < 20)
			return -1;
		else
			return stepCount;
	}

	/**
	 * 计算滑动窗口内的方差。
	 */
	public final double variance(double[] data) {
		int n = data.length;
		double mean = 0;
		double variance = 0;
		for(int i = 0; i < n; ++i) {
			mean += data[i];
		}
		// Sample variance divides by n-1, so the 31-slot window divides by 30.
		mean /= n;
		for(int i = 0; i < n; ++i) {
			variance += ((data[i] - mean) * (data[i] - mean));
		}
		variance /= (n - 1);
		return variance;
	}

	/**
	 * 清除 flags。
	 */
	public synchronized void clearFlags() {
		flags = 0;
	}

	/**
	 * 启动传感器订阅和定时更新。
	 */
	public void start() {
		if(!running) {
			if(accelSensor != null) {
				try {
					sensorManager.registerListener(sensorListener, accelSensor, sensorDelay);
				} catch(Exception e) {
					sensorsAvailable = false;
				}
				// A non-daemon timer first fires after 500 ms, then every 30 ms.
				updateTimer = new Timer("UpdateData", false);
				updateTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						try {
							updateHeadingEstimate();
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
				}, 500, 30);
				// running becomes true only when an accelerometer exists; the orientation sensor
				// is registered either way.
				running = true;
			}
			if(orientationSensor != null) {
				try {
					sensorManager.registerListener(sensorListener, orientationSensor, sensorDelay);
				} catch(Exception e) {
					sensorsAvailable = false;
				}
			}
		}
	}

	/**
	 * 切换 PDR 开关，首次开启时注册陀螺仪，供原生 PDR 使用。
	 */
	public void setTrackingEnabled(boolean enabled) {
		trackingEnabled = enabled;
		if(enabled && !listening) {
			// The gyroscope feeds the native engine while tracking; stop() unregisters it.
			if(gyroSensor != null)
				sensorManager.registerListener(sensorListener, gyroSensor, sensorDelay);
			listening = true;
		}
	}

	/**
	 * 判断方向变化是否存在。
	 */
	public final boolean hasHeadingVariation() {
		// At least some change in orientation
		boolean variation = false;
		for(int i = 0; i < historyLength; ++i) {
			// Returns true as soon as any buffered azimuth exceeds 1e-7, so only an all-near-zero
			// history counts as no variation.
			if(headingHistory[i] > 0.0000001d) {
				variation = true;
				break;
			}
		}
		return variation;
	}

	/**
	 * 停止传感器与定时器。
	 */
	public void stop() {
		if(running) {
			running = false;
			try {
				// Unregistering the listener without a sensor argument drops the accelerometer,
				// orientation and gyroscope together.
				sensorManager.unregisterListener(sensorListener);
			} catch(Exception ignored) { /* ignore */ }
			updateTimer.cancel();
			updateTimer.purge();
			updateTimer = null;
			// Lets the next enable call register the gyroscope again.
			listening = false;
			if(PdrJniGuard.isSupported())
			    PdrJniGuard.stopPdr();
		}
	}

	/**
	 * 标记传感器不可用。
	 */
	public final void markSensorsUnavailable() {
		sensorsAvailable = false;
	}

	/**
	 * 返回传感器可用性掩码。
	 */
	public String getSensorMask() {
		return sensorMask;
	}

	/**
	 * 周期性检测航向变化并上报。
	 */
	public final void updateHeadingEstimate() {
		if(accelSamples < 20) return;
		if(!running) return;
		long now = System.currentTimeMillis();
		float[] acceleration = new float[3];
		// Local copies of fields written on the sensor thread keep this tick working on one set of
		// values.
		System.arraycopy(rawAccel, 0, acceleration, 0, 3);
		double[] currentAngles = new double[3];
		System.arraycopy(angles, 0, currentAngles, 0, 3);
		// The norm includes gravity, so a device at rest reads about 9.8.
		double normal = Math.sqrt(acceleration[0] * acceleration[0] + acceleration[1] * acceleration[1] + acceleration[2] * acceleration[2]);
		accelWindow[windowIndex] = normal;
		recordNorm(normal);
		// peakCount counts ticks since the last step and feeds the smoothing choice below.
		++peakCount;
		if(normal > maxNorm)
			maxNorm = normal;
		else if(normal < minNorm)
			minNorm = normal;
		++windowIndex;
		if(windowIndex == windowSize) {
			windowIndex = 0;
			double variance = variance(accelWindow);
			// Only a still state with low window variance stays still; any other case sets flag
			// bit 1 and the moving state.
			if(headingState == 0 && variance < 0.3d) {
				addFlags(0);
				headingState = 0;
			}
			else {
				addFlags(1);
				headingState = 1;
			}
		}
		// A step needs more than 440 ms since the previous one and a norm drop above 1.6 within
		// the last six ticks.
		if(now - lastStepTime > stepIntervalMs && isPeakAbove(peakDropThreshold)) {
			++stepCount;
			lastStepTime = now;
			double stepAzimuth = currentAngles[0];
			double direction = currentAngles[0];
			boolean used = false;
			if(sensorsAvailable && trackingEnabled && PdrJniGuard.isSupported()) {
				// The native azimuth replaces the local one unless it is NaN or negative, in which
				// case the smoothed azimuth is kept.
				stepAzimuth = PdrJniGuard.getPdrState()[0];
				if(Double.isNaN(stepAzimuth) || stepAzimuth < 0d)
					stepAzimuth = currentAngles[0];
				used = true;
			}
			// Within 40 ticks (about 1.2 s), smoothing is the fourth root of the norm range times
			// 0.42: a range of 16 gives 0.84, a range of 1 gives 0.42 and is raised to 0.5, and a
			// range of 25 gives 0.94 and is cut to 0.85.
			if(peakCount < 40 && peakCount > 0) {
				double deltaNorm = maxNorm - minNorm;
				smoothing = Math.sqrt(Math.sqrt(deltaNorm)) * tuningFactor;
				if(smoothing > maxSmoothing)
					smoothing = maxSmoothing;
				else if(smoothing < minSmoothing)
					smoothing = minSmoothing;
			}
			else {
				smoothing = minSmoothing;
			}
			// Declination is added and wrapped once: 355 plus 10 gives 5.
			double stepHeading = stepAzimuth + declination;
			if(stepHeading > 360d)
				stepHeading -= 360d;
			if(stepHeading < 0d)
				stepHeading += 360d;
			// Restarting the range at the current norm makes the next step's smoothing reflect
			// only the swing since this one.
			peakCount = 1;
			maxNorm = normal;
			minNorm = normal;

			heading = stepHeading;
			// Without a usable local azimuth or native result, the step is counted and heading
			// updated but no listener call is made.
			if(headingReady || used)
				headingListener.onHeadingChanged(smoothing, direction, stepHeading, now);
		}
	}

	/**
	 * 记录加速度模值，用于判断步伐。
	 */
	public final void recordNorm(double value) {
		// historyIndex always points at the slot written next, so isPeakAbove finds the newest
		// entry one slot behind it.
		normHistory[historyIndex % 6] = value;
		historyIndex = (historyIndex + 1) % 6;
	}

	/**
	 * 返回最近计算的航向角（度）。
	 */
	public double getHeading() {
		// Stays -1 until the first step is detected.
		return heading;
	}
}
