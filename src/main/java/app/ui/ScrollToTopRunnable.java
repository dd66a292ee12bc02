/*
 * Runnable that, when run, calls fullScroll on the held NestedScrollView with the direction code
 * 130.
 */
package app.ui;

import androidx.core.widget.NestedScrollView;

public final class ScrollToTopRunnable implements Runnable {
    public final NestedScrollView scrollView;

    @Override
    public final void run() {
        this.scrollView.fullScroll(130);
    }

    public ScrollToTopRunnable(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
