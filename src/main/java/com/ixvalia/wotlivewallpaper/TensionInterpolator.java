/*
 * Interpolator whose curve shape comes from the PageScroller's overshoot, read on every call.
 */
package com.ixvalia.wotlivewallpaper;

import android.view.animation.Interpolator;

public class TensionInterpolator implements Interpolator {
	final PageScroller scroller;

	public TensionInterpolator(PageScroller scroller) {
		this.scroller = scroller;
	}

	@Override
	public float getInterpolation(float t) {
		float s = scroller.overshoot;
		// A cubic that is 0 at t=0 and 1 at t=1, with starting slope s and ending slope 0. An s of
		// 0 gives 3t² − 2t³.
		return (s - 2) * (float) Math.pow(t, 3) + (3 - 2 * s) * (float) Math.pow(t, 2) + s * t;
	}
}
