/*
 * Watches the default light sensor and turns its readings into screen on or off calls on a
 * ScreenController. start registers this listener only when the policy is enabled and a sensor
 * exists, and stop unregisters it. Each qualifying reading is posted through a Handler, so
 * setScreenOn runs on the thread that constructed the controller.
 */
package norterio;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import app.strings.NativeStringDecoder;

public final class ProximityController implements SensorEventListener {
    public ScreenController screenController;
    public SettingsPolicy policy;
    public Context context;
    public Handler handler;
    public Sensor proximitySensor;

    public ProximityController(Context context, ScreenController screenController, SettingsPolicy policy) {
        this.context = context;
        this.screenController = screenController;
        this.policy = policy;
        // new Handler() binds to the constructing thread's Looper and throws if that thread has
        // none.
        this.handler = new Handler();
    }

    public void start() {
        if (!this.policy.isEnabled()) {
            return;
        }

        SensorManager sensors = (SensorManager) this.context.getSystemService(NativeStringDecoder.decrypt("H2Egd"));
        this.proximitySensor = sensors.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (this.proximitySensor != null) {
            sensors.registerListener(this, this.proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        // A null sensor means start never registered, so stop then does nothing and can safely run
        // more than once.
        if (this.proximitySensor != null) {
            SensorManager sensors = (SensorManager) this.context.getSystemService(NativeStringDecoder.decrypt("H2Eg2"));
            sensors.unregisterListener(this);
            this.proximitySensor = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a light sensor, values[0] is the ambient light level in lux.
        float value = event.values[0];

        if (this.screenController == null) {
            return;
        }

        // Readings at or below 45 switch the screen on, readings at or above 450 switch it off.
        if (value <= 45f) {
            // Readings between 45 and 450 post nothing and leave the last state in place, while
            // repeated readings within either range post again each time.
            this.postScreenState(true);
        } else if (value >= 450f) {
            this.postScreenState(false);
        }

    }

    public final void postScreenState(final boolean state) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                applyScreenState(state);
            }
        });
    }

    public final void applyScreenState(boolean fromProxState) {
        this.screenController.setScreenOn(fromProxState);
    }
}
