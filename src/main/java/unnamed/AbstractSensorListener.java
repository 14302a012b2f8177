/*
 * Lets subclasses implement only onSensorEvent: onSensorChanged forwards every event to it, while
 * accuracy changes are ignored and neither callback can be overridden.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public abstract class AbstractSensorListener implements SensorEventListener {
    public abstract void onSensorEvent(SensorEvent sensorEvent);

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        onSensorEvent(event);
    }
}
