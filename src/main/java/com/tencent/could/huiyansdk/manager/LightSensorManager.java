/*
 * Forwards ambient-light readings in lux from the Android light sensor to a single LightListener
 * through the inner sensorListener. stop unregisters that listener and drops the callback.
 * isRegistered makes stop act only once per registration.
 */
package com.tencent.could.huiyansdk.manager;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class LightSensorManager {
    public static final class InstanceHolder {
        public static final LightSensorManager instance = new LightSensorManager();
    }

    public LightSensorListener sensorListener;
    public SensorManager sensorManager;
    public boolean isRegistered = false;
    public LightListener lightCallback;

    /**
     * Returns early unless a registration is recorded and a SensorManager is present; the flag is
     * cleared first, so a second call does nothing.
     */
    public void stop() {
        if (!isRegistered || sensorManager == null) {
            return;
        }
        isRegistered = false;
        sensorManager.unregisterListener(sensorListener);
        lightCallback = null;
    }

    public class LightSensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Events from any other sensor type are ignored; for TYPE_LIGHT, values[0] is the
            // ambient illuminance in lux.
            if (sensorEvent.sensor.getType() == Sensor.TYPE_LIGHT) {
                float lux = sensorEvent.values[0];

                // Reading the field once into a local keeps a concurrent stop, which nulls
                // lightCallback, from causing a NullPointerException between the check and the
                // call.
                LightListener listener = lightCallback;
                if (listener != null) {
                    listener.onLightChanged(lux);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public interface LightListener {
        /**
         * 光照值变化
         *
         * @param lux 当前光照强度，单位为 lux
         */
        void onLightChanged(float lux);
    }
}
