/*
 * Stand-in for the alphabet-index fast-scroll RecyclerView
 * (in.myinnos.alphabetsindexfastscrollrecycler). An A-Z index is drawn down the right edge when
 * the adapter is a SectionIndexer. Touching or dragging on a letter scrolls to the position the
 * adapter gives (getPositionForSection) for the first section starting with that letter; a
 * letter with no section does nothing. While touching, the letter can be shown large in the
 * middle (setIndexBarHighLateTextVisibility).
 */
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A touch that starts inside the bar is claimed in onInterceptTouchEvent and followed in
 * onTouchEvent until it ends, and touchedLetter, set there, is what dispatchDraw reads to paint
 * the highlight after the list's children.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {

    /**
     * The bar always shows these 26 letters, whatever the adapter's getSections returns, unlike
     * the library, which draws the adapter's own sections as the index.
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private boolean indexBarVisible = true;
    private boolean highlightTextVisible;
    private boolean indexTouching;
    private int touchedLetter = -1;
    private final float barWidth;
    private final float barMargin;
    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        barWidth = dp(20);
        barMargin = dp(4);
        letterPaint.setColor(Color.DKGRAY);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setTextSize(dp(40));
        highlightBackPaint.setColor(0x99000000);
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBarVisible = visible;
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highlightTextVisible = visible;
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private boolean indexShown() {
        return indexBarVisible && getAdapter() instanceof SectionIndexer;
    }

    private float barTop() {
        return getPaddingTop() + barMargin;
    }

    private float letterHeight() {
        return (getHeight() - getPaddingBottom() - barMargin - barTop()) / LETTERS.length();
    }

    private boolean inIndexBar(float x, float y) {
        return indexShown() && x >= getWidth() - barWidth - barMargin
                && y >= barTop() && y <= barTop() + letterHeight() * LETTERS.length();
    }

    private void touchLetterAt(float y) {
        int letter = (int) ((y - barTop()) / letterHeight());
        letter = Math.max(0, Math.min(LETTERS.length() - 1, letter));
        if (letter == touchedLetter) {
            return;
        }
        touchedLetter = letter;
        invalidate();
        SectionIndexer indexer = (SectionIndexer) getAdapter();
        Object[] sections = indexer.getSections();
        String wanted = String.valueOf(LETTERS.charAt(letter));
        for (int i = 0; sections != null && i < sections.length; i++) {
            if (sections[i] != null && sections[i].toString().toUpperCase().startsWith(wanted)) {
                int position = indexer.getPositionForSection(i);
                if (getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else {
                    scrollToPosition(position);
                }
                return;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && inIndexBar(event.getX(), event.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            indexTouching = inIndexBar(event.getX(), event.getY());
        }
        if (!indexTouching) {
            return super.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            touchLetterAt(event.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            indexTouching = false;
            touchedLetter = -1;
            invalidate();
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!indexShown() || getHeight() == 0) {
            return;
        }
        float x = getWidth() - barMargin - barWidth / 2;
        float h = letterHeight();
        float baseline = -(letterPaint.ascent() + letterPaint.descent()) / 2;
        for (int i = 0; i < LETTERS.length(); i++) {
            canvas.drawText(LETTERS.substring(i, i + 1), x, barTop() + h * i + h / 2 + baseline, letterPaint);
        }
        if (highlightTextVisible && touchedLetter >= 0) {
            float size = dp(72);
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            canvas.drawRoundRect(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2, dp(8), dp(8),
                    highlightBackPaint);
            canvas.drawText(LETTERS.substring(touchedLetter, touchedLetter + 1), cx,
                    cy - (highlightPaint.ascent() + highlightPaint.descent()) / 2, highlightPaint);
        }
    }
}
