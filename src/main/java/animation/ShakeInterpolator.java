/*
 * Returns 1 − e^(−t/amplitude)·cos(frequency·t). A smaller amplitude damps the swing sooner, a
 * larger frequency swings faster, and negative cosine values overshoot past 1.
 */
package animation;

import android.view.animation.Interpolator;

/** A damped oscillation from 0 that settles at 1. */
public class ShakeInterpolator implements Interpolator {
    double amplitude;
    double frequency;

    public ShakeInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
