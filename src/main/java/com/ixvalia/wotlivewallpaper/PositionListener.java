/*
 * Callback that receives the damped scroll position from PageScroller on each change.
 */
package com.ixvalia.wotlivewallpaper;

public interface PositionListener {

	abstract void onPositionChanged(float position);

}
