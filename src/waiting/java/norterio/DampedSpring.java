package norterio;

import app.strings.NativeStringDecoder;

/**
 * Closed-form damped spring. Positions are solved as displacement from the target, and simulate()
 * returns one reused output object.
 */
public final class DampedSpring {
    /**
     * simulate() overwrites and returns this same instance on every call, so callers must copy it
     * if they need to keep an earlier result.
     */
    public final DynamicMotion.MotionState output = new DynamicMotion.MotionState();
    public boolean prepared = false;
    /**
     * Double.MAX_VALUE means no target has been set yet. prepare() throws while it holds.
     */
    public double target = Double.MAX_VALUE;

    /**
     * The default is the square root of stiffness 1500, about 38.73 rad/s.
     */
    public double naturalFrequency = Math.sqrt(1500.0);
    public double dampingRatio = 0.5;

    public double positionTolerance;
    public double velocityTolerance;

    public double pole1;
    public double pole2;
    public double dampedFrequency;

    /**
     * The constructor.
     */
    public DampedSpring() {
    }

    /**
     * Construct the motion model with initialized target value
     * @param target The initialized target position of the spring.
     */
    @SuppressWarnings("WeakerAccess")
    public DampedSpring(float target) {
        this.target = target;
    }

    /**
     * @return The final position of the spring.
     */
    public float getTarget() {
        return (float) target;
    }

    /**
     * Computes the poles or the damped frequency for the current damping ratio, once per change.
     */
    public final void prepare() {
        // The cached poles stay valid until setDampingRatio or setNaturalFrequency clears the
        // flag. The target does not enter these values, so setTarget leaves the flag alone.
        if (prepared) {
            return;
        }
        if (target == Double.MAX_VALUE) {
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2fQ4"));
        }

        // Overdamped case with two real poles. Example: ratio 2 and frequency 10 give -20 ± 10·√3,
        // about -2.68 and -37.32.
        if (dampingRatio > 1) {
            pole1 = -dampingRatio * naturalFrequency
                    + naturalFrequency * Math.sqrt(dampingRatio * dampingRatio - 1);
            pole2 = -dampingRatio * naturalFrequency
                    - naturalFrequency * Math.sqrt(dampingRatio * dampingRatio - 1);
        } else if (dampingRatio >= 0 && dampingRatio < 1) {
            dampedFrequency = naturalFrequency * Math.sqrt(1 - dampingRatio * dampingRatio);
        }
        prepared = true;
    }

    /**
     * Simulate the spring system at a certain moment.
     * @param positionValue The position value at the moment.
     * @param velocityValue The velocity value at the moment.
     * @param time The time value in millisecond.
     * @return The calculated position and velocity of the spring at the moment.
     */
    public DynamicMotion.MotionState simulate(double positionValue, double velocityValue, long time) {
        prepare();

        // Milliseconds become seconds, so 16 ms gives 0.016.
        double tSecs = time / 1000.0;

        // Working relative to the target puts the rest point at zero. The target is added back
        // when the output is written.
        double x0 = positionValue - target;
        double velocity;
        double finalPosition;
        if (dampingRatio > 1) {
            // The two coefficients are fitted so that position equals x0 and velocity equals
            // velocityValue at t = 0.
            double coeffX = x0 - (pole2 * x0 - velocityValue) / (pole2 - pole1);
            double coeffY = (pole2 * x0 - velocityValue) / (pole2 - pole1);

            finalPosition = coeffX * Math.pow(Math.E, pole2 * tSecs)
                    + coeffY * Math.pow(Math.E, pole1 * tSecs);

            velocity = pole2 * coeffX * Math.pow(Math.E, pole2 * tSecs)
                    + pole1 * coeffY * Math.pow(Math.E, pole1 * tSecs);
        } else if (dampingRatio == 1) {
            // Critically damped: x(t) = (A + B·t)·e^(-ω·t).
            double coeffX = x0;
            double coeffY = velocityValue + naturalFrequency * x0;
            finalPosition = (coeffX + coeffY * tSecs) * Math.pow(Math.E, -naturalFrequency * tSecs);
            velocity = -naturalFrequency * (coeffX + coeffY * tSecs)
                    * Math.pow(Math.E, -naturalFrequency * tSecs)
                    + (coeffY) * Math.pow(Math.E, -naturalFrequency * tSecs);
        } else {
            // Underdamped: x(t) = e^(-ζω·t)·(A·cos(ωd·t) + B·sin(ωd·t)).
            double coeffX = x0;
            double coeffY = (1 / dampedFrequency) * (dampingRatio * naturalFrequency * x0
                    + velocityValue);

            finalPosition = Math.pow(Math.E, -dampingRatio * naturalFrequency * tSecs)
                    * (coeffX * Math.cos(dampedFrequency * tSecs)
                    + coeffY * Math.sin(dampedFrequency * tSecs));

            // This is the time derivative of the position above, taken with the product rule.
            velocity = -dampingRatio * naturalFrequency
                    * Math.pow(Math.E, -dampingRatio * naturalFrequency * tSecs)
                    * (coeffX * Math.cos(dampedFrequency * tSecs)
                    + coeffY
                    * Math.sin(dampedFrequency * tSecs))
                    + Math.pow(Math.E, -dampingRatio * naturalFrequency * tSecs)
                    * (-dampedFrequency * coeffX * Math.sin(dampedFrequency * tSecs)
                    + dampedFrequency * coeffY * Math.cos(dampedFrequency * tSecs));
        }
        // The result is narrowed to float only here, after all math is done in double.
        output.value = (float) (finalPosition + target);
        output.velocity = (float) velocity;
        return output;
    }

    /**
     * Updates the value of the position tolerance. The tolerance values determine what is considered
     * low enough speed and displacement to be considered at rest. The velocity tolerance is
     * calculated from the position tolerance.
     *
     * @param positionTolerance The position tolerance to set
     */
    public void setPositionTolerance(double positionTolerance) {
        // A negative argument is stored as its absolute value.
        this.positionTolerance = Math.abs(positionTolerance);
        // Velocity tolerance is fixed at 62.5 times the position tolerance, so 0.01 gives 0.625.
        this.velocityTolerance = this.positionTolerance * 62.5;
    }

    /**
     * Checks whether the spring is at rest, based off of given velocity and position values.
     *
     * @param position The position to check
     * @param velocity The velocity to check
     * @return Whether or not the spring is at rest, based off of given velocity and position values.
     */
    public boolean isWithinTolerance(float position, float velocity) {
        // Both comparisons are strict. While the tolerances are still 0, the spring never counts
        // as at rest.
        return Math.abs(velocity) < velocityTolerance
            && (Math.abs(position - getTarget()) < positionTolerance);
    }

    /**
     * Sets the damping ratio for the spring. The default damping ratio is 0.5.
     *
     * @param dampingRatio The damping ratio; it must not be negative.
     * @return The modified instance
     */
    public DampedSpring setDampingRatio(float dampingRatio) {
        // Zero is accepted: the spring is undamped and dampedFrequency equals naturalFrequency.
        if (dampingRatio < 0) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2fQx"));
        }
        this.dampingRatio = dampingRatio;
        this.prepared = false;
        return this;
    }

    /**
     * Sets the target of the spring with float type. Until a target is set, the target is
     * {@link Double#MAX_VALUE} and simulating throws.
     *
     * @param target The target value of the spring.
     * @return The modified instance
     */
    public DampedSpring setTarget(float target) {
        this.target = target;
        return this;
    }

    /**
     * Sets the stiffness of the spring; the natural frequency becomes its square root. The initial
     * stiffness is 1500. The stiffness cannot be negative or zero.
     *
     * @param naturalFrequency The stiffness whose square root is the undamped angular frequency
     * @return The modified instance
     */
    public DampedSpring setNaturalFrequency(float naturalFrequency) {
        if (naturalFrequency <= 0) {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2fQh"));
        }
        // The argument is a stiffness, so 400 gives a natural frequency of 20.
        this.naturalFrequency = Math.sqrt(naturalFrequency);
        this.prepared = false;
        return this;
    }
}
