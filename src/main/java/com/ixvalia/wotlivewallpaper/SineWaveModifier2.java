/*
 * The two-argument hook stores the object's i() value as a base, and the three-argument hook
 * writes base plus a sine offset through b(). The base must be captured before the first update;
 * until then it is 0.
 */
package com.ixvalia.wotlivewallpaper;

import org.andengine.c.c_2;

/**
 * A modifier that offsets an entity by a sine wave around the value
 * captured at start. Amplitude interpolates from start to end value.
 */
public class SineWaveModifier2 extends org.andengine.c.a.n {

    private float initialValue;
    private float startValue;
    private float endValue;

    public SineWaveModifier2(float duration, float fromAngle, float toAngle,
                             float startAmplitude, float endAmplitude) {
        super(duration, fromAngle, toAngle);
        this.startValue = startAmplitude;
        this.endValue = endAmplitude;
    }

    @Override
    protected void a(Object object, float fromAngle) {
        captureInitialValue((c_2) object, fromAngle);
    }

    @Override
    protected void a(Object object, float percent, float angle) {
        applySineOffset((c_2) object, percent, angle);
    }

    protected void captureInitialValue(c_2 object, float fromAngle) {
        initialValue = object.i();
    }

    protected void applySineOffset(c_2 object, float percent, float angle) {
        // With amplitudes 2 and 6 at percent 0.5 the amplitude is 4; at an angle of pi/2 radians
        // the offset is 4, so a base of 100 becomes 104.
        float amplitude = startValue + (endValue - startValue) * percent;
        float offset = amplitude * (float) Math.sin(angle);
        object.b(initialValue + offset);
    }
}
