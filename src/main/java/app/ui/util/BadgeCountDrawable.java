/*
 * Draws a filled circle in the primary colour near the top right of its bounds, with centred white
 * text on it. Callers set the public badgeText and visible fields, which draw reads on every call.
 * Nothing here requests a redraw when those fields change.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sydetec.app.R;

public class BadgeCountDrawable extends Drawable {

    public final Paint circlePaint;
    public final Paint textPaint;
    public final Rect textBounds = new Rect();
    public String badgeText = "";
    public boolean visible;


    public BadgeCountDrawable(Context context) {
        float textSize = context.getResources().getDimension(R.dimen.badge_count_textsize);

        circlePaint = new Paint();
        circlePaint.setColor((ContextCompat.getColor(context.getApplicationContext(), R.color.colorPrimary)));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        if (!visible) {
            return;
        }
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // The radius is a quarter of the larger side. For 48 by 48 bounds: radius 12, centre x
        // 48-12-1+5 = 40, centre y 12-5 = 7, and with two-character text the drawn radius is
        // (int)(12+5.5) = 17, so the circle extends past the top edge.
        float radius = Math.max(width, height) / 2f / 2f;
        float centerX = width - radius - 1f + 5;
        float centerY = radius - 5;
        double padding;

        if(badgeText != null && badgeText.length() <=  2) {
            padding = 5.5;
        }else{
            padding = 6.5;
        }
        canvas.drawCircle(centerX, centerY, (int) (radius + padding), circlePaint);
        // A badge without text is drawn as its circle alone.
        if (badgeText == null) {
            return;
        }

        textPaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        // Adding half the measured text height to the centre line centres the glyphs vertically on
        // the circle.
        float textY = centerY + (textHeight / 2f);

        // Text longer than two characters is shown as "99+", and its circle uses the larger 6.5
        // padding.
        if(badgeText != null && badgeText.length() > 2){
            canvas.drawText("99+", centerX,textY, textPaint);
        }else{
            canvas.drawText(badgeText, centerX, textY, textPaint);
        }

    }

    /**
     * Alpha and colour filters have no effect on this badge.
     */
    @Override
    public void setAlpha(int alpha) {

    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
