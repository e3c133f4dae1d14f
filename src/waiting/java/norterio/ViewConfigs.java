package norterio;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import app.strings.NativeStringDecoder;

/**
 * A class containing utility methods related to the {@link ViewConfiguration} methods.
 */
public abstract class ViewConfigs {

    /**
     * Returns the maximum fling velocity for a motion event from the given device, axis and
     * source, or {@link Integer#MIN_VALUE} if the device does not report that motion range.
     */
    public static int getMaxFlingVelocity(Context context, ViewConfiguration viewConfig,
            int deviceId, int axis, int sourceId) {
        // From API 34 the platform provides per-device fling limits directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return FlingVelocityApi34.getMaxFlingVelocity(viewConfig, deviceId, axis, sourceId);
        }
        // A device lacking the range gets MIN_VALUE as its maximum, so no velocity can fall at or
        // below it and also reach the fling range.
        if (!hasMotionRange(deviceId, axis, sourceId)) {
            return Integer.MIN_VALUE;
        }

        final Resources resources = context.getResources();
        // -1 here means there is no device-specific resource, so resolveDimension falls back to
        // the general scaled velocity.
        final int resId = getFlingMaxResId(resources, sourceId, axis);
        return resolveDimension(resources, resId, viewConfig::getScaledMaximumFlingVelocity,
                Integer.MIN_VALUE);
    }

    /**
     * Returns the minimum fling velocity for a motion event from the given device, axis and
     * source, or {@link Integer#MAX_VALUE} if the device does not report that motion range.
     */
    public static int getMinFlingVelocity(Context context, ViewConfiguration viewConfig,
            int deviceId, int axis, int sourceId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return FlingVelocityApi34.getMinFlingVelocity(viewConfig, deviceId, axis, sourceId);
        }
        // MAX_VALUE as a minimum means no velocity reaches it.
        if (!hasMotionRange(deviceId, axis, sourceId)) {
            return Integer.MAX_VALUE;
        }

        final Resources resources = context.getResources();
        final int resId = getFlingMinResId(resources, sourceId, axis);
        return resolveDimension(resources, resId, viewConfig::getScaledMinimumFlingVelocity,
                Integer.MAX_VALUE);
    }

    /**
     * Returns the scaled horizontal scroll factor of the given {@link ViewConfiguration}.
     */
    public static float getHorizontalScrollFactor(ViewConfiguration viewConfig,
            Context context) {
        return ScrollFactorsApi.getHorizontalScrollFactor(viewConfig);
    }

    /**
     * Returns the scaled vertical scroll factor of the given {@link ViewConfiguration}.
     */
    public static float getVerticalScrollFactor(
            ViewConfiguration viewConfig,
            Context context) {
        return ScrollFactorsApi.getVerticalScrollFactor(viewConfig);
    }

    /**
     * Returns true if menu shortcuts are shown while a keyboard is present.
     */
    public static boolean showMenuShortcuts(
            ViewConfiguration viewConfig,
            Context context) {
        return MenuShortcutsApi.showMenuShortcuts(viewConfig);
    }

    /**
     * Returns the fallback's value for resource id -1, the default value for id 0 or a negative
     * dimension, and otherwise the dimension in pixels.
     */
    public static int resolveDimension(Resources resources, int resId, ValueSupplier fallback,
            int defValue) {
        // -1 selects the fallback. 0 is what Resources.getIdentifier returns for an unknown name,
        // so a missing resource yields defValue.
        if (resId != -1) {
            if (resId != 0) {
                int dimensionPixelSize = resources.getDimensionPixelSize(resId);
                // A negative dimension is ignored in favour of defValue.
                if (dimensionPixelSize >= 0) {
                    defValue = dimensionPixelSize;
                }
            }
            return defValue;
        }
        // The supplier must yield an Integer. Anything else throws ClassCastException, and null
        // throws NullPointerException.
        return (Integer) fallback.get();
    }

    public static int getResourceId(Resources rsrc, String name, String type) {
        return rsrc.getIdentifier(name, type, NativeStringDecoder.decrypt("H21fw"));
    }

    public static int getFlingMaxResId(Resources rsrc, int sourceId, int axis) {
        // Only the scroll axis of a rotary encoder has a dedicated resource. Every other source
        // and axis pair returns -1.
        if (sourceId == InputDevice.SOURCE_ROTARY_ENCODER &&
                axis == MotionEvent.AXIS_SCROLL) {
            return getResourceId(rsrc, NativeStringDecoder.decrypt("H21fT"),
                    NativeStringDecoder.decrypt("H21fq"));
        }

        return -1;
    }

    public static int getFlingMinResId(Resources rsrc, int sourceId, int axis) {
        if (sourceId == InputDevice.SOURCE_ROTARY_ENCODER &&
                axis == MotionEvent.AXIS_SCROLL) {
            return getResourceId(rsrc, NativeStringDecoder.decrypt("H21fs"),
                    NativeStringDecoder.decrypt("H21fj"));
        }

        return -1;
    }

    /**
     * Returns whether the device exists and has a non-null motion range for the axis and source.
     */
    public static boolean hasMotionRange(int deviceId, int axis, int sourceId) {
        // getDevice returns null for an unknown or disconnected id.
        InputDevice device = InputDevice.getDevice(deviceId);
        return device != null && device.getMotionRange(axis, sourceId) != null;
    }

    public abstract static class ScrollFactorsApi {
        public static float getHorizontalScrollFactor(ViewConfiguration viewConfig) {
            return viewConfig.getScaledHorizontalScrollFactor();
        }

        public static float getVerticalScrollFactor(ViewConfiguration viewConfig) {
            return viewConfig.getScaledVerticalScrollFactor();
        }
    }

    public abstract static class MenuShortcutsApi {
        public static boolean showMenuShortcuts(ViewConfiguration viewConfig) {
            return viewConfig.shouldShowMenuShortcutsWhenKeyboardPresent();
        }
    }

    /**
     * These methods are reached only after the API 34 check above.
     */
    public abstract static class FlingVelocityApi34 {
        public static int getMaxFlingVelocity(
                ViewConfiguration viewConfig,
                int deviceId,
                int axis,
                int sourceId) {
            return viewConfig.getScaledMaximumFlingVelocity(
                    deviceId, axis, sourceId);
        }

        public static int getMinFlingVelocity(
                ViewConfiguration viewConfig,
                int deviceId,
                int axis,
                int sourceId) {
            return viewConfig.getScaledMinimumFlingVelocity(
                    deviceId, axis, sourceId);
        }
    }
}
