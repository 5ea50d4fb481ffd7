/*
 * Turns horizontal touch gestures into a scroll position in which one page is 1/pageCount wide and
 * 0.5 is the middle. Each change is damped by wrapPosition and sent to the registered
 * PositionListeners. A drag sets pendingOffset. A release folds the offset into position and then
 * either pulls back inside the usable range or starts a fling on the Scroller. ScrollRunnable,
 * posted on handler, steps the Scroller every 20 ms, and TensionInterpolator reads overshoot to
 * shape each scroll. init must run before handleTouch, which uses the Scroller.
 */
package com.ixvalia.wotlivewallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PageScroller {

	private float touchStartX;
	private int deltaX;
	private VelocityTracker velocityTracker;
	private Scroller scroller;
	private int touchSlop;
	private int maxFlingVelocity;
	private int screenWidth;
	private List listeners = new ArrayList();
	Handler handler = new Handler();
	final Runnable scrollTask = new ScrollRunnable(this);
	/**
	 * 0.5 is the centre. snapToPage pulls it back within [0.5/pageCount, 1 − 0.5/pageCount], which
	 * is 0.1 to 0.9 for 5 pages.
	 */
	private float position = 0.5f;
	private float pendingOffset = 0;
	/**
	 * The starting speed of the next scroll, read by TensionInterpolator during each step.
	 */
	float overshoot = 0;
	private int dragState = 0;
	private int pageCount = 5;

	// Dampens positions that run past the outer pages.
	private float wrapPosition(float x) {
		float pageWidth = 1f / pageCount;
		float distance = Math.abs(x - 0.5f);
		// The damping applies only outside [pageWidth/2, 1 − pageWidth/2]. With 5 pages, 0.9 stays
		// 0.9, 0.95 becomes about 0.944 and 1.1 becomes 1.0.
		if (distance + pageWidth / 2 > 0.5f) {
			double amt = (distance - 0.5f + pageWidth / 2) / (2 * pageWidth) + 0.5;
			float disp = (float) (pageWidth * (0.5f - 2 * (float) Math.pow(1 - amt, 2)));
			float distance2 = 0.5f - pageWidth / 2 + disp;
			x = x < 0.5f ? 0.5f - distance2 : 0.5f + distance2;
		}
		return x;
	}

	// Scroller works in ints, so positions are scaled by 1000.
	private void scrollTo(float start, float end) {
		scroller.startScroll((int) (start * 1000), 0, (int) ((end - start) * 1000), 0, 300);
		handler.postDelayed(scrollTask, 20);
	}
	
	/**
	 * When position plus pendingOffset is past a bound, it starts a scroll to the nearest bound
	 * and returns true. overshoot is cleared first, so that return scroll starts at zero speed.
	 */
	private boolean snapToPage() {
		this.overshoot = 0;
		if (pendingOffset + position > 1.0 - 0.5 / pageCount) {
			scrollTo(position, (float) (1.0 - 0.5 / pageCount));
			return true;
		}
		if (pendingOffset + position < 0.5 / pageCount) {
			scrollTo(position, 0.5f / pageCount);
			return true;
		}
		return false;
	}

	/**
	 * Called by ScrollRunnable. Once the Scroller has finished, snapToPage may start a new scroll
	 * back inside the range; returning false stops the current loop.
	 */
	final boolean advanceScroll() {
		if (scroller.computeScrollOffset()) {
			position = scroller.getCurrX() / 1000f;
			notifyListeners();
			return true;
		}
		snapToPage();
		return false;
	}

	private synchronized void notifyListeners() {
		for (Iterator i = listeners.iterator(); i.hasNext();) {
			((PositionListener) i.next()).onPositionChanged(wrapPosition(position + pendingOffset));
		}
	}

	@SuppressLint("NewApi")
	public void init(Context context) {
		scroller = new Scroller(context, new TensionInterpolator(this));
		ViewConfiguration viewConfiguration = ViewConfiguration .get(context);
		this.touchSlop = viewConfiguration.getScaledTouchSlop();
		this.maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();

		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display defaultDisplay = manager.getDefaultDisplay();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			defaultDisplay.getSize(size);
			this.screenWidth = size.x;
		} else {
			this.screenWidth = defaultDisplay.getWidth();
		}
	}

	public synchronized void addListener(PositionListener wallpaperService) {
		listeners.add(wallpaperService);
	}

	public boolean handleTouch(MotionEvent event) {
		if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(event);
		float f = event.getX();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A touch that lands on a running scroll stops it and counts as a drag at once,
				// skipping the slop.
				dragState = scroller.isFinished() ? 0 : 1;
				if (!scroller.isFinished()) scroller.abortAnimation();
				touchStartX = f;
				break;
			case MotionEvent.ACTION_MOVE:
				deltaX = (int) (f - touchStartX);
				if (Math.abs(deltaX) > touchSlop && dragState != 1) {
					dragState = 1;
					// Shifting the start by the slop makes the offset begin at zero: a slop of 16
					// and a move of +20 give a deltaX of 4.
					if (deltaX < 0) touchStartX -= touchSlop;
					else touchStartX += touchSlop;
					deltaX = (int) (f - touchStartX);
				}
				// Dragging one screen width moves one page: a deltaX of −screenWidth gives
				// +1/pageCount.
				if (dragState == 1) pendingOffset = -(float) deltaX / (screenWidth * pageCount);
				break;
			case MotionEvent.ACTION_CANCEL:
				dragState = 0;
				pendingOffset = 0;
				break;
			case MotionEvent.ACTION_UP:
				if (dragState == 1) {
					VelocityTracker tracker = velocityTracker;
					tracker.computeCurrentVelocity(1000, maxFlingVelocity);
					// The velocity in pixels per second, capped at the fling maximum, becomes
					// position units per second.
					float velocity = tracker.getXVelocity() / (pageCount * screenWidth);
					position += pendingOffset;
					pendingOffset = 0;
					if (!snapToPage()) {
						// overshoot is the speed in screen widths per second, capped at 3.
						this.overshoot = Math.min(3, Math.abs(pageCount * velocity));
						// Above 350 px/s the fling moves exactly 1/pageCount from the current
						// position, continuing the drag's direction. Slower releases move by
						// velocity × 0.21.
						if (Math.abs(velocity) * (pageCount * screenWidth) > 350) {
							scrollTo(position, position - (velocity > 0 ? 1 : -1) * 1f / pageCount);
						} else {
							scrollTo(position, position - velocity * 0.7f * 0.3f);
						}
					}
				}
				dragState = 0;
				break;
		}
		notifyListeners();
		return false;
	}
	
}
