/*
 * Steps a PageScroller's scroll once per run and reposts itself after 20 ms while the scroll is
 * still running.
 */
package com.ixvalia.wotlivewallpaper;

class ScrollRunnable implements Runnable {
	final PageScroller scroller;

	ScrollRunnable(PageScroller pageScroller) {
		this.scroller = pageScroller;
	}

	@Override
	public void run() {
		if (this.scroller.advanceScroll()) {
			this.scroller.handler.postDelayed(this, 20);
		}
	}
}
