/*
 * Detects shakes from the accelerometer. The constructor registers at once, and each reading is
 * compared with the previous one. A large enough jump, at most once per two seconds, calls the
 * listener's onShake and vibrates. setListener must be called before the first shake, because
 * listener is used without a null check.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

public final class ShakeDetector
  implements SensorEventListener
{
  private long lastShakeTime;
  private ShakeListener listener;
  private float lastX;
  private float lastY;
  private float lastZ;
  private Sensor sensor;
  private SensorManager sensorManager;
  private Vibrator vibrator;
  private Context context;

  public ShakeDetector(Context context)
  {
    this.context = context;
    register();
  }

  public final void register() {
    sensorManager = ((SensorManager)context.getSystemService("sensor"));
    vibrator = ((Vibrator)context.getSystemService("vibrator"));

    // With no sensor manager or no accelerometer, nothing is registered and no shake is ever
    // reported.
    if (sensorManager != null) {
      sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    if (sensor != null)
      sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
  }

  /**
   * Requires that register obtained a SensorManager, because sensorManager is used without a
   * check.
   */
  public final void unregister()
  {
    sensorManager.unregisterListener(this);
  }

  public final void setListener(ShakeListener listener)
  {
    this.listener = listener;
  }

  public final void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }

  public final void onSensorChanged(SensorEvent event)
  {
    long curTime = System.currentTimeMillis();
    long interval = curTime - lastShakeTime;

    float x = event.values[0];
    float y = event.values[1];
    float z = event.values[2];

    float dx = x - lastX;
    float dy = y - lastY;
    float dz = z - lastZ;

    lastX = x;
    lastY = y;
    lastZ = z;

    // The size of the change between two readings, times 100. For example, dx=10, dy=10, dz=5
    // gives sqrt(225)=15, so speed is 1500 and just reaches the threshold.
    double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) * 100.0D;

    // 至少间隔2秒才再次触发
    if (speed >= 1500.0D && interval >= 2000L)
    {
      lastShakeTime = curTime;
      listener.onShake();
      vibrator.vibrate(500L);
    }
  }
}
