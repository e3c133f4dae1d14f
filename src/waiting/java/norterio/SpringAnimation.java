package norterio;

import android.os.Looper;
import android.util.AndroidRuntimeException;

import app.strings.NativeStringDecoder;

/**
 * SpringAnimation 动画，由阻尼弹簧驱动。
 *
 * SpringAnimation drives a value with a damped spring and can jump to the spring's target.
 * SpringAnimation使用阻尼弹簧驱动数值，并可直接跳到弹簧的目标值。
 *
 */
public final class SpringAnimation extends AnimationBase {

    // Instance variables.
    // 实例变量
    public DampedSpring spring = null;
    public float pendingTarget = Float.MAX_VALUE;

    /**
     * Set when the animation should jump to the spring's target on the next frame.
     * 设置后，动画将在下一帧跳到弹簧的目标值。
     */
    public boolean startPending = false;

    public SpringAnimation(ValueHolder holder) {
        super(holder);
    }

    public SpringAnimation(Object object, ViewProperty property) {
        super(object, property);
    }

    /** Sets the spring to drive the animation. */
    /**
     * 设置驱动动画的弹簧。
     *
     * @param spring 新的弹簧
     * @return 此弹簧动画
     */
    public SpringAnimation setSpring(DampedSpring spring) {
        this.spring = spring;
        return this;
    }

    @Override
    public void start() {
        validateRange();
        spring.setPositionTolerance(getValueThreshold());
        super.start();
    }


    /**
     * Makes a running animation jump to the spring's target on the next frame.
     * 使正在运行的动画在下一帧跳到弹簧的目标值。
     *
     * @throws UnsupportedOperationException if the spring's damping ratio is not positive.
     * @throws AndroidRuntimeException if this method is not called on the main thread.
     */
    public void startAnimation() {
        if (!hasVelocity()) {
            throw new UnsupportedOperationException(
                    NativeStringDecoder.decrypt("H2q2"));
        }

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new AndroidRuntimeException(NativeStringDecoder.decrypt("H2qd"));
        }
        if (running) {
            // Only a running animation is marked to jump to its target.
            // 只有正在运行的动画才会被标记为跳到目标值。
            startPending = true;
        }
    }

    @Override
    public boolean doAnimationFrame(long frameTime) {
        if (startPending) {
            if (pendingTarget != Float.MAX_VALUE) {
                spring.setTarget(pendingTarget);
                pendingTarget = Float.MAX_VALUE;
            }

            // Jump straight to the spring's target and stop.
            // 直接跳到弹簧的目标值并停止。
            value = spring.getTarget();
            velocity = 0;
            startPending = false;
            return true;
        }

        if (pendingTarget != Float.MAX_VALUE) {
            spring.getTarget();
            final FrameState midState = spring.simulate(value, velocity,
                    frameTime / 2);

            // Simulate the first half of the frame, then set the pending target
            // and simulate the second half.
            // 先模拟前半帧，然后设置挂起的目标并模拟后半帧。
            spring.setTarget(pendingTarget);
            pendingTarget = Float.MAX_VALUE;
            final FrameState endState = spring.simulate(midState.value,
                    midState.velocity, frameTime / 2);
            value = endState.value;
            velocity = endState.velocity;
        } else { // No pending target.
            // 没有挂起的目标。
            final FrameState endState = spring.simulate(value, velocity,
                    frameTime);
            value = endState.value;
            velocity = endState.velocity;
        }

        value = Math.max(value, minValue);
        value = Math.min(value, maxValue);

        if (isAtEquilibrium(value, velocity)) {
            value = spring.getTarget();
            velocity = 0.f;
            return true;
        }
        return false;
    }

    @Override
    public void setValueThreshold(float threshold) {

    }

    /**
     * Animates the property to the given target with a spring force.
     * 使用弹簧力将属性动画到给定目标。
     * @param targetPosition the target to animate to
     */
    public void animateTo(float targetPosition) {
        if (isRunning()) {
            pendingTarget = targetPosition;
        } else {
            if (spring == null) {
                spring = new DampedSpring(targetPosition);
            }
            spring.setTarget(targetPosition);
            start();
        }
    }

    /**
     * Returns whether the spring's damping ratio is positive.
     *
     * @return true if the damping ratio is greater than zero
     */
    public boolean hasVelocity() {
        return spring.dampingRatio > 0;
    }

    /**
     * Verifies whether the spring is at equilibrium within the given thresholds.
     *
     * @param value The current value of the animation.
     * @param velocity The current velocity of the animation.
     */
    public boolean isAtEquilibrium(float value, float velocity) {
        return spring.isAtEquilibrium(value, velocity);
    }

    /**
     * 验证目标范围。
     */
    public final void validateRange() {
        if (spring == null) {
            throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H2q5"));
        }
        final double targetPosition = spring.getTarget();
        if (targetPosition > maxValue) {
            throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H2qY"));
        }

        if (targetPosition < minValue) {
            throw new UnsupportedOperationException(NativeStringDecoder.decrypt("H2qj"));
        }
    }

}
