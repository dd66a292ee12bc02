/*
 * Fills one side of a solid border as a four-point shape for iText layout, or strokes a single
 * segment for a cell border. Each fill method asks getBorderSide for a side and switches on its
 * ordinal to find the outer vertices, offset from the box by width and by the neighbouring
 * borders' widths. The radius-aware draw also moves the inner start and end vertices, using the
 * Utils arithmetic helpers, so the shape meets rounded corners. Every method wraps its drawing in
 * saveState and restoreState, so the colour, transparency and line width it sets on the shared
 * canvas end with that call.
 */
package app.ui.util;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.borders.Border;

import app.util.Utils;

/**
 * Solid border (its getType() is SOLID): draws a filled quadrilateral per side and, through
 * drawCellBorder, a stroked line of the border's width.
 */
public class SolidLineBorder extends Border {

    /**
     * Only the width reaches Border, so colour and opacity are whatever the superclass constructor
     * sets by default.
     */
    public SolidLineBorder(float width) {
        super(width);
    }

    /**
     * Colour and opacity go to Border together; all three drawing methods read them back through
     * the inherited transparentColor field.
     */
    public SolidLineBorder(Color color, float width, float opacity) {
        super(color, width, opacity);
    }

    @Override
    public int getType() {
        // The same constant is returned for every instance, whatever its width, colour or opacity.
        return Border.SOLID;
    }

    /**
     * Builds a closed four-point outline for one corner. The ordinal of getBorderSide(...) picks the
     * orientation; for ordinals 1 to 4 the outer vertices are offset from the box by width on one
     * axis and by borderWidthBefore or borderWidthAfter on the other. The points are then pulled inward by
     * the inner radii so the shape meets a rounded neighbour.
     */
    @Override
    public void draw(PdfCanvas canvas, float l, float t, float r, float b, float horizontalRadius1, float verticalRadius1, float horizontalRadius2,
            float verticalRadius2, Border.Side defaultSide, float borderWidthBefore, float borderWidthAfter) {
        // The cases compare against ordinal values, so reordering the constants of the type
        // returned by getBorderSide changes which case runs.
        int sideOrdinal = getBorderSide(l, t, r, b, defaultSide).ordinal();
        // The switch fills in these path coordinates. outerEndX alone starts at 0 because the
        // default case never assigns it. innerEndX is read only inside cases 1 and 2, where it is
        // copied into r.
        float outerStartX;
        float outerEndX = 0.0F;
        float outerEndY;
        float outerStartY;
        float innerEndY;
        float innerEndX;
        // Case 1 adds width to the outer y values; since PDF y grows upward, this puts the outer
        // edge above the box, on the top side.
        switch (sideOrdinal) {
            // Worked example: l=10, t=100, r=200, b=100, width=2, borderWidthBefore=1,
            // borderWidthAfter=3 gives outer start (9, 102) and outer end (203, 102).
            case 1: {
                outerEndX = r + borderWidthAfter;
                float width = this.width;
                outerEndY = b + width;
                outerStartX = l - borderWidthBefore;
                outerStartY = width + t;
                // Inner radii at both ends, never below zero
                float innerBefore = Math.max(0.0F, horizontalRadius1 - borderWidthBefore);
                float innerStart = Math.max(0.0F, verticalRadius1 - this.width);
                float innerEnd = Math.max(0.0F, verticalRadius2 - this.width);
                float innerAfter = Math.max(0.0F, horizontalRadius2 - borderWidthAfter);
                // If horizontalRadius1=5 with borderWidthBefore=1, innerBefore is 4; if
                // verticalRadius1=1 with width=2, innerStart clamps to 0. Since 4 > 0, this branch
                // runs: t shifts by 0 and l is recomputed. If the inner radii are equal or
                // innerBefore is smaller, the start vertex moves only when both are non-zero;
                // otherwise (l, t) stays as it is.
                if (innerBefore > innerStart) {
                    double startY = t;
                    double outerX = outerStartX;
                    double startX = l;
                    double outerY = outerStartY;
                    // t changes in place so the later moveTo uses the shifted y, while startY
                    // keeps the unshifted value for the terms below.
                    t -= innerStart;
                    double newCoord = t;
                    double otherCoord = innerBefore + l;
                    // In case 1 delta equals t minus (t + width), that is minus width; with
                    // width=2 it is -2.
                    double delta = startY - outerY;
                    double term1 = Utils.subtractDoubles(newCoord, newCoord, outerX, startX, outerX, startX);
                    double term2 = Utils.subtractDoubles(outerX, startX, otherCoord, outerX, otherCoord, outerX);
                    double term3 = Utils.subtractDoubles(otherCoord, outerX, startX, outerY, startX, outerY);
                    double cross = Utils.multiplyDoubles(startX, outerY, startY, outerX, startY, outerX) - startY * outerX;
                    // The double result of computeRatio is narrowed to float and replaces l, the x
                    // of the path's first vertex.
                    l = (float) Utils.computeRatio(term2,
                            Utils.multiplyDoubles(outerX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                } else if (0.0F != innerBefore && 0.0F != innerStart) {
                    // This branch is the reverse of the one above: x is shifted first, l moving
                    // right by innerBefore, and y becomes the solved coordinate written back into
                    // t.
                    double startX = l;
                    double startY = t;
                    double outerX = outerStartX;
                    double outerY = outerStartY;
                    l = innerBefore + l;
                    double newCoord = l;
                    double otherCoord = t - innerStart;
                    double delta = startY - outerY;
                    double term1 = Utils.subtractDoubles(startY, otherCoord, outerX, startX, outerX, startX);
                    double term2 = Utils.subtractDoubles(outerX, startX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = Utils.subtractDoubles(newCoord, newCoord, startX, outerY, startX, outerY);
                    double cross = Utils.multiplyDoubles(startX, outerY, startY, outerX, outerX, startY) - outerX * startY;
                    t = (float) Utils.computeRatio(cross, term1,
                            (Utils.multiplyDoubles(otherCoord, newCoord, startY, newCoord, startY, newCoord)
                                    - startY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                }
                // This is the same choice for the end of the corner, using innerAfter and
                // innerEnd. innerEndY defaults to b so it is always set before it is
                // drawn.
                if (!(innerAfter > innerEnd)) {
                    innerEndY = b;
                    // Both end radii must be non-zero for an adjustment; for example,
                    // verticalRadius2 equal to width makes innerEnd 0 and leaves the end vertex at
                    // (r, b).
                    if (0.0F != innerAfter && 0.0F != innerEnd) {
                        double endX = r;
                        double endY = b;
                        double outerX = outerEndX;
                        double outerY = outerEndY;
                        // r is lowered by innerAfter before the terms are built, so newCoord sees
                        // the shifted x while endX keeps the original.
                        r -= innerAfter;
                        double otherCoord = b - innerEnd;
                        double delta = endY - outerY;
                        double newCoord = r;
                        double term1 = Utils.subtractDoubles(endY, otherCoord, outerX, endX, outerX, endX);
                        double term2 = Utils.subtractDoubles(outerX, endX, newCoord, newCoord, newCoord, newCoord);
                        double term3 = Utils.subtractDoubles(newCoord, newCoord, endX, outerY, endX, outerY);
                        double cross = Utils.multiplyDoubles(endX, outerY, endY, outerX, outerX, endY) - outerX * endY;
                        innerEndY = (float) Utils.computeRatio(cross, term1,
                                (Utils.multiplyDoubles(otherCoord, newCoord, endY, newCoord, endY, newCoord)
                                        - endY * newCoord) * delta,
                                term2 * term1 - term3 * delta);
                    }
                    // innerEndX takes r, which is either the original right edge or r minus
                    // innerAfter from the branch just above.
                    innerEndX = r;
                } else {
                    // innerAfter is larger here, so y is moved first (innerEndY = b - innerEnd)
                    // and x is solved into innerEndX rather than written straight into r.
                    double endX = r;
                    double endY = b;
                    double outerX = outerEndX;
                    double outerY = outerEndY;
                    innerEndY = b - innerEnd;
                    double newCoord = innerEndY;
                    double otherCoord = r - innerAfter;
                    double delta = endY - outerY;
                    double term1 = Utils.subtractDoubles(newCoord, newCoord, outerX, endX, outerX, endX);
                    double term2 = Utils.subtractDoubles(outerX, endX, otherCoord, endX, otherCoord, endX);
                    double term3 = Utils.subtractDoubles(otherCoord, endX, endX, outerY, outerY, endX);
                    double cross = Utils.multiplyDoubles(outerY, endX, endY, outerX, endY, outerX) - endY * outerX;
                    innerEndX = (float) Utils.computeRatio(term2,
                            Utils.multiplyDoubles(endX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                }
                // The computed end x replaces r, because the path draws (r, innerEndY) as
                // its second point.
                r = innerEndX;
                break;
            }
            // Mirrored orientation: the roles of verticalRadius1 and horizontalRadius1 are swapped compared with case 1,
            // and width offsets the x axis instead of y.
            case 2: {
                // This preset is needed because the else path below keeps innerEndY unchanged when
                // either end radius is zero.
                innerEndY = b;
                float width = this.width;
                // Case 2 adds width to x, putting the outer edge to the right of the box. Example:
                // l=200, t=100, r=200, b=10, width=2, before=1, after=3 gives outer start (202,
                // 101) and outer end (202, 7).
                outerEndX = r + width;
                outerEndY = b - borderWidthAfter;
                outerStartX = width + l;
                outerStartY = t + borderWidthBefore;
                float innerBefore = Math.max(0.0F, verticalRadius1 - borderWidthBefore);
                float innerStart = Math.max(0.0F, horizontalRadius1 - this.width);
                float innerEnd = Math.max(0.0F, horizontalRadius2 - this.width);
                float innerAfter = Math.max(0.0F, verticalRadius2 - borderWidthAfter);
                // The test is innerStart > innerBefore, the opposite comparison to case 1. Here t
                // drops by innerBefore and l is solved; in the else-if, l drops by innerStart and
                // t is solved.
                if (innerStart > innerBefore) {
                    double startY = t;
                    double outerX = outerStartX;
                    double startX = l;
                    double outerY = outerStartY;
                    t -= innerBefore;
                    double newCoord = t;
                    double otherCoord = l - innerStart;
                    double delta = startY - outerY;
                    double term1 = Utils.subtractDoubles(newCoord, newCoord, outerX, startX, outerX, startX);
                    double term2 = Utils.subtractDoubles(outerX, startX, otherCoord, startX, otherCoord, startX);
                    double term3 = Utils.subtractDoubles(otherCoord, startX, startX, outerY, outerY, startX);
                    double cross = Utils.multiplyDoubles(outerY, startX, startY, outerX, startY, outerX) - startY * outerX;
                    l = (float) Utils.computeRatio(term2,
                            Utils.multiplyDoubles(startX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                } else if (0.0F != innerBefore && 0.0F != innerStart) {
                    double startX = l;
                    double startY = t;
                    double outerX = outerStartX;
                    double outerY = outerStartY;
                    l -= innerStart;
                    double newCoord = l;
                    double otherCoord = t - innerBefore;
                    double delta = startY - outerY;
                    double term1 = Utils.subtractDoubles(startY, otherCoord, outerX, startX, outerX, startX);
                    double term2 = Utils.subtractDoubles(outerX, startX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = Utils.subtractDoubles(newCoord, newCoord, startX, outerY, startX, outerY);
                    double cross = Utils.multiplyDoubles(startX, outerY, startY, outerX, outerX, startY) - outerX * startY;
                    t = (float) Utils.computeRatio(cross, term1,
                            (Utils.multiplyDoubles(otherCoord, newCoord, startY, newCoord, startY, newCoord)
                                    - startY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                }
                // When innerAfter wins, x is fixed at r - innerEnd and y is solved, using b +
                // innerAfter as the other coordinate.
                if (innerAfter > innerEnd) {
                    double endY = b;
                    double outerX = outerEndX;
                    double outerY = outerEndY;
                    innerEndX = r - innerEnd;
                    double endX = r;
                    double newCoord = innerEndX;
                    double otherCoord = b + innerAfter;
                    double delta = endY - outerY;
                    double term1 = Utils.subtractDoubles(endY, otherCoord, outerX, endX, outerX, endX);
                    double term2 = Utils.subtractDoubles(outerX, endX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = Utils.subtractDoubles(newCoord, newCoord, endX, outerY, endX, outerY);
                    double cross = Utils.multiplyDoubles(endX, outerY, endY, outerX, outerX, endY) - outerX * endY;
                    innerEndY = (float) Utils.computeRatio(cross, term1,
                            (Utils.multiplyDoubles(otherCoord, newCoord, endY, newCoord, endY, newCoord)
                                    - endY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                } else {
                    // innerEndX defaults to r, so with either end radius zero the end vertex is
                    // (r, b).
                    innerEndX = r;
                    if (0.0F != innerAfter && 0.0F != innerEnd) {
                        double endX = r;
                        double endY = b;
                        double outerX = outerEndX;
                        double outerY = outerEndY;
                        innerEndY = b + innerAfter;
                        double newCoord = innerEndY;
                        double otherCoord = r - innerEnd;
                        double delta = endY - outerY;
                        double term1 = Utils.subtractDoubles(newCoord, newCoord, outerX, endX, outerX, endX);
                        double term2 = Utils.subtractDoubles(outerX, endX, otherCoord, endX, otherCoord, endX);
                        double term3 = Utils.subtractDoubles(otherCoord, endX, endX, outerY, outerY, endX);
                        double cross = Utils.multiplyDoubles(outerY, endX, endY, outerX, endY, outerX) - endY * outerX;
                        innerEndX = (float) Utils.computeRatio(term2,
                                Utils.multiplyDoubles(endX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                        - newCoord * otherCoord,
                                term3 * cross, term1 * term2 - delta * term3);
                    }
                }
                // As in case 1, the x of the end vertex reaches the path through r.
                r = innerEndX;
                break;
            }
            // Case 3 subtracts width from y, giving an outer edge below the box. Example: l=200,
            // t=10, r=10, b=10, width=2, before=1, after=3 gives outer start (201, 8) and outer
            // end (7, 8).
            case 3: {
                outerEndX = r - borderWidthAfter;
                float width = this.width;
                outerEndY = b - width;
                outerStartX = l + borderWidthBefore;
                outerStartY = t - width;
                float innerBefore = Math.max(0.0F, horizontalRadius1 - borderWidthBefore);
                float innerStart = Math.max(0.0F, verticalRadius1 - this.width);
                float innerEnd = Math.max(0.0F, verticalRadius2 - this.width);
                float innerAfter = Math.max(0.0F, horizontalRadius2 - borderWidthAfter);
                // With innerStart larger, l moves by innerBefore and t is solved from t +
                // innerStart; the else-if moves t up by innerStart and solves l.
                if (innerStart > innerBefore) {
                    double startY = t;
                    double outerX = outerStartX;
                    double startX = l;
                    double outerY = outerStartY;
                    l -= innerBefore;
                    double newCoord = l;
                    double otherCoord = t + innerStart;
                    double delta = startY - outerY;
                    double term1 = Utils.subtractDoubles(startY, otherCoord, outerX, startX, outerX, startX);
                    double term2 = Utils.subtractDoubles(outerX, startX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = Utils.subtractDoubles(newCoord, newCoord, startX, outerY, startX, outerY);
                    double cross = Utils.multiplyDoubles(startX, outerY, startY, outerX, outerX, startY) - outerX * startY;
                    t = (float) Utils.computeRatio(cross, term1,
                            (Utils.multiplyDoubles(otherCoord, newCoord, startY, newCoord, startY, newCoord)
                                    - startY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                } else if (0.0F != innerBefore && 0.0F != innerStart) {
                    double startX = l;
                    double startY = t;
                    double outerX = outerStartX;
                    double outerY = outerStartY;
                    t += innerStart;
                    double newCoord = t;
                    double otherCoord = l - innerBefore;
                    double delta = startY - outerY;
                    double term1 = Utils.subtractDoubles(newCoord, newCoord, outerX, startX, outerX, startX);
                    double term2 = Utils.subtractDoubles(outerX, startX, otherCoord, startX, otherCoord, startX);
                    double term3 = Utils.subtractDoubles(otherCoord, startX, startX, outerY, outerY, startX);
                    double cross = Utils.multiplyDoubles(outerY, startX, startY, outerX, startY, outerX) - startY * outerX;
                    l = (float) Utils.computeRatio(term2,
                            Utils.multiplyDoubles(startX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                }
                // Here the solved x is written straight into r, and innerEndY keeps b + innerEnd.
                if (innerAfter > innerEnd) {
                    double endX = r;
                    double endY = b;
                    double outerX = outerEndX;
                    double outerY = outerEndY;
                    innerEndY = b + innerEnd;
                    double newCoord = innerEndY;
                    double otherCoord = r + innerAfter;
                    double delta = endY - outerY;
                    double term1 = Utils.subtractDoubles(newCoord, newCoord, outerX, endX, outerX, endX);
                    double term2 = Utils.subtractDoubles(outerX, endX, otherCoord, endX, otherCoord, endX);
                    double term3 = Utils.subtractDoubles(otherCoord, endX, endX, outerY, outerY, endX);
                    double cross = Utils.multiplyDoubles(outerY, endX, endY, outerX, endY, outerX) - endY * outerX;
                    r = (float) Utils.computeRatio(term2,
                            Utils.multiplyDoubles(endX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                } else {
                    innerEndY = b;
                    if (0.0F != innerAfter && 0.0F != innerEnd) {
                        double endX = r;
                        double endY = b;
                        double outerX = outerEndX;
                        double outerY = outerEndY;
                        // r grows by innerAfter and y is then solved into innerEndY, overwriting
                        // the b preset just above.
                        r += innerAfter;
                        double otherCoord = b + innerEnd;
                        double delta = endY - outerY;
                        double newCoord = r;
                        double term1 = Utils.subtractDoubles(endY, otherCoord, outerX, endX, outerX, endX);
                        double term2 = Utils.subtractDoubles(outerX, endX, newCoord, newCoord, newCoord, newCoord);
                        double term3 = Utils.subtractDoubles(newCoord, newCoord, endX, outerY, endX, outerY);
                        double cross = Utils.multiplyDoubles(endX, outerY, endY, outerX, outerX, endY) - outerX * endY;
                        innerEndY = (float) Utils.computeRatio(cross, term1,
                                (Utils.multiplyDoubles(otherCoord, newCoord, endY, newCoord, endY, newCoord)
                                        - endY * newCoord) * delta,
                                term2 * term1 - term3 * delta);
                    }
                }
                // Unlike cases 1 and 2, case 3 writes r directly and never assigns innerEndX.
                break;
            }
            // Outer points lie at l - width and r - width, with t and b pushed out by borderWidthBefore
            // and borderWidthAfter.
            case 4: {
                // Example: l=10, t=10, r=10, b=200, width=2, before=1, after=3 gives outer end (8,
                // 203) and outer start (8, 9).
                float width = this.width;
                outerEndX = r - width;
                outerEndY = b + borderWidthAfter;
                outerStartX = l - width;
                outerStartY = t - borderWidthBefore;
                float innerBefore = Math.max(0.0F, verticalRadius1 - borderWidthBefore);
                float innerStart = Math.max(0.0F, horizontalRadius1 - this.width);
                float innerEnd = Math.max(0.0F, horizontalRadius2 - this.width);
                float innerAfter = Math.max(0.0F, verticalRadius2 - borderWidthAfter);
                // t moves up by innerBefore and l is solved, using l + innerStart as the other
                // coordinate.
                if (innerStart > innerBefore) {
                    double startX = l;
                    double startY = t;
                    double outerX = outerStartX;
                    double outerY = outerStartY;
                    t = innerBefore + t;
                    double newCoord = t;
                    double otherCoord = l + innerStart;
                    double delta = startY - outerY;
                    double term1 = Utils.subtractDoubles(newCoord, newCoord, outerX, startX, outerX, startX);
                    double term2 = Utils.subtractDoubles(outerX, startX, otherCoord, startX, otherCoord, startX);
                    double term3 = Utils.subtractDoubles(otherCoord, startX, startX, outerY, outerY, startX);
                    double cross = Utils.multiplyDoubles(outerY, startX, startY, outerX, startY, outerX) - startY * outerX;
                    l = (float) Utils.computeRatio(term2,
                            Utils.multiplyDoubles(startX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                } else if (0.0F != innerBefore && 0.0F != innerStart) {
                    // This branch runs only if innerStart is not larger and both radii are
                    // non-zero: l shifts right by innerStart and t is solved.
                    double startX = l;
                    double startY = t;
                    double outerX = outerStartX;
                    double outerY = outerStartY;
                    l += innerStart;
                    double newCoord = l;
                    double otherCoord = innerBefore + t;
                    double delta = startY - outerY;
                    double term1 = Utils.subtractDoubles(startY, otherCoord, outerX, startX, outerX, startX);
                    double term2 = Utils.subtractDoubles(outerX, startX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = Utils.subtractDoubles(newCoord, newCoord, startX, outerY, startX, outerY);
                    double cross = Utils.multiplyDoubles(startX, outerY, startY, outerX, outerX, startY) - outerX * startY;
                    t = (float) Utils.computeRatio(cross, term1,
                            (Utils.multiplyDoubles(otherCoord, newCoord, startY, newCoord, startY, newCoord)
                                    - startY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                }
                // r moves outward by innerEnd and y is solved. The else branch moves b and solves
                // r, then copies b into innerEndY.
                if (innerAfter > innerEnd) {
                    double endX = r;
                    double endY = b;
                    double outerX = outerEndX;
                    double outerY = outerEndY;
                    r += innerEnd;
                    double newCoord = r;
                    double otherCoord = b - innerAfter;
                    double delta = endY - outerY;
                    double term1 = Utils.subtractDoubles(endY, otherCoord, outerX, endX, outerX, endX);
                    double term2 = Utils.subtractDoubles(outerX, endX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = Utils.subtractDoubles(newCoord, newCoord, endX, outerY, endX, outerY);
                    double cross = Utils.multiplyDoubles(endX, outerY, endY, outerX, outerX, endY) - outerX * endY;
                    innerEndY = (float) Utils.computeRatio(cross, term1,
                            (Utils.multiplyDoubles(otherCoord, newCoord, endY, newCoord, endY, newCoord)
                                    - endY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                } else {
                    // b is lowered by innerAfter and r is solved only when both end radii are
                    // non-zero.
                    if (0.0F != innerAfter && 0.0F != innerEnd) {
                        double endX = r;
                        double endY = b;
                        double outerX = outerEndX;
                        double outerY = outerEndY;
                        b -= innerAfter;
                        double newCoord = b;
                        double otherCoord = r + innerEnd;
                        double delta = endY - outerY;
                        double term1 = Utils.subtractDoubles(newCoord, newCoord, outerX, endX, outerX, endX);
                        double term2 = Utils.subtractDoubles(outerX, endX, otherCoord, endX, otherCoord, endX);
                        double term3 = Utils.subtractDoubles(otherCoord, endX, endX, outerY, outerY, endX);
                        double cross = Utils.multiplyDoubles(outerY, endX, endY, outerX, endY, outerX) - endY * outerX;
                        r = (float) Utils.computeRatio(term2,
                                Utils.multiplyDoubles(endX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                        - newCoord * otherCoord,
                                term3 * cross, term1 * term2 - delta * term3);
                    }
                    // Set after the optional shift, so innerEndY is the lowered b when both radii
                    // are non-zero and the original b otherwise.
                    innerEndY = b;
                }
                break;
            }
            // For any other ordinal the outer points collapse to zero, and outerEndX
            // keeps its initial 0. The outline then runs from (l, t) through (r, b) to the origin.
            default:
                outerStartY = 0.0F;
                outerEndY = 0.0F;
                innerEndY = b;
                outerStartX = 0.0F;
                break;
        }
        // The canvas state is saved and the fill colour and its transparency are set before any
        // geometry is added.
        canvas.saveState();
        // The fill colour and transparency come from the inherited transparentColor, so they
        // reflect the colour and opacity given at construction.
        canvas.setFillColor(transparentColor.getColor());
        transparentColor.applyFillTransparency(canvas);
        // Closed outline through the four computed points
        double startX = l;
        double startY = t;
        // After the switch, (l, t) holds the inner start vertex, which may have been moved by the
        // radius step.
        canvas.moveTo(startX, startY);
        // The second vertex is the inner end; for the default ordinal innerEndY is b, so it is (r,
        // b).
        canvas.lineTo(r, innerEndY);
        // The outline runs inner start, inner end, outer end, outer start. This order traces the
        // edge without crossing itself, giving a simple quadrilateral to fill.
        canvas.lineTo(outerEndX, outerEndY);
        canvas.lineTo(outerStartX, outerStartY);
        canvas.lineTo(startX, startY);
        // fill() is called after the outline returns to its start point, and restoreState() last.
        canvas.fill();
        canvas.restoreState();
    }

    /**
     * This is the same quadrilateral as draw(...) above without the inner-radius adjustment, so its second
     * vertex is exactly (r, b).
     */
    @Override
    public void draw(PdfCanvas canvas, float l, float t, float r, float b, Border.Side defaultSide,
            float borderWidthBefore, float borderWidthAfter) {
        // This overload has no radii, so the inner vertices stay at (l, t) and (r, b) and only the
        // outer pair depends on the ordinal.
        int sideOrdinal = getBorderSide(l, t, r, b, defaultSide).ordinal();
        // Here outerStartY and outerEndY hold the x and y of the third vertex, and outerStartX and
        // innerEndY the x and y of the fourth. outerStartY is preset to 0 because the default case
        // does not assign it.
        float outerStartY = 0.0F;
        float outerEndY;
        float outerStartX;
        float innerEndY;
        switch (sideOrdinal) {
            // The offsets per ordinal match those of the draw(...) above, so the two methods produce the same
            // outer points for the same arguments.
            case 1:
                // Worked example, matching case 1 above: l=10, t=100, r=200, b=100, width=2,
                // before=1, after=3 gives third vertex (203, 102) and fourth vertex (9, 102).
                outerStartY = r + borderWidthAfter;
                outerEndY = b + this.width;
                outerStartX = l - borderWidthBefore;
                innerEndY = this.width + t;
                break;
            case 2:
                outerStartY = r + this.width;
                outerEndY = b - borderWidthAfter;
                outerStartX = this.width + l;
                innerEndY = borderWidthBefore + t;
                break;
            case 3:
                outerStartY = r - borderWidthAfter;
                outerEndY = b - this.width;
                outerStartX = borderWidthBefore + l;
                innerEndY = t - this.width;
                break;
            case 4:
                outerStartY = r - this.width;
                outerEndY = borderWidthAfter + b;
                outerStartX = l - this.width;
                innerEndY = t - borderWidthBefore;
                break;
            // For ordinal 0 or any value above 4, both outer vertices fall on the origin, so the
            // filled shape is the triangle (l, t), (r, b), (0, 0).
            default:
                outerEndY = 0.0F;
                outerStartX = 0.0F;
                innerEndY = 0.0F;
                break;
        }

        // Colour and transparency are set inside the saved state, so they are undone at
        // restoreState and do not affect later canvas output.
        canvas.saveState();
        canvas.setFillColor(transparentColor.getColor());
        transparentColor.applyFillTransparency(canvas);

        // Closed outline through the four computed points
        double startX = l;
        double startY = t;
        canvas.moveTo(startX, startY);
        // The second vertex is taken unchanged as (r, b) because this overload has no radius
        // correction.
        canvas.lineTo(r, b);
        // The third vertex pairs the x and y chosen by the switch.
        canvas.lineTo(outerStartY, outerEndY);
        canvas.lineTo(outerStartX, innerEndY);
        canvas.lineTo(startX, startY);
        // fill closes and paints the subpath with the fill colour set above; no stroke is applied.
        canvas.fill();
        canvas.restoreState();
    }

    /**
     * Draws a single segment from (x1, y1) to (x2, y2) using the stroke colour and transparency
     * where the fills use the fill ones. The line width is width and defaultSide is not used.
     */
    @Override
    public void drawCellBorder(PdfCanvas canvas, float x1, float y1, float x2, float y2,
            Border.Side defaultSide) {
        // The state is saved first so the stroke colour, stroke transparency and line width set
        // below are undone at the end.
        canvas.saveState();
        canvas.setStrokeColor(transparentColor.getColor());
        transparentColor.applyStrokeTransparency(canvas);
        // The stroke is centred on the segment, so a width of 2 spreads one unit to each side of
        // the line from (x1, y1) to (x2, y2).
        canvas.setLineWidth(width);
        // Only one open segment is built; nothing closes it, so stroke draws exactly that line.
        canvas.moveTo(x1, y1);
        canvas.lineTo(x2, y2);
        // Strokes the segment before the final restoreState() call.
        canvas.stroke();
        canvas.restoreState();
    }
}
