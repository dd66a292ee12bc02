/*
 * Stand-in for carouselview's CarouselView (com.synnapps.carouselview): a small pager. It shows
 * the page its ViewListener makes for the current position, and a horizontal swipe moves to the
 * next or previous page (no wrap-around, no automatic sliding, no indicator).
 */
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class CarouselView extends FrameLayout {

    private ViewListener viewListener;
    private int pageCount;
    private int currentItem;
    private float downX;
    private float downY;
    private final int touchSlop;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
        showCurrentPage();
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        showCurrentPage();
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (item >= 0 && item < pageCount && item != currentItem) {
            currentItem = item;
            showCurrentPage();
        }
    }

    private void showCurrentPage() {
        removeAllViews();
        if (currentItem >= pageCount) {
            currentItem = Math.max(0, pageCount - 1);
        }
        // As the library's ViewPager, pages are made for a pager on screen only (a fragment's view
        // replaced before it was shown makes none).
        if (viewListener == null || pageCount <= 0 || !isAttachedToWindow()) {
            return;
        }
        View page = viewListener.setViewForPosition(currentItem);
        if (page != null) {
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showCurrentPage();
    }

    /** Takes the gesture from the page once it turns into a horizontal drag. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // ViewPager turns the page on a fling or a drag past about half its width, with
                // the page following the finger; here any drag beyond the touch slop turns one
                // page at once.
                if (Math.abs(dx) > touchSlop) {
                    setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
                }
                return true;
            default:
                return true;
        }
    }
}
