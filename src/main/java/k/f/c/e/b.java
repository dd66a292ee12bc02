package k.f.c.e;

import k.f.b.f.c;

/**
 * Corner renderer whose e() reports 0; draws a filled quadrilateral per corner and, through c, a
 * stroked line of width b_3.
 */
public class b extends a {

    public b(float radius) {
        super(radius);
    }

    public b(c size, float offset, float spacing) {
        super(size, offset, spacing);
    }

    @Override
    public int e() {
        return 0;
    }

    /**
     * Builds a closed four-point outline for one corner. The ordinal of d(...) picks the
     * orientation; for ordinals 1 to 4 the outer vertices are offset from the box by b_3 on one
     * axis and by expandPadding or expandMargin on the other. The points are then pulled inward by
     * the inner radii so the shape meets a rounded neighbour.
     */
    @Override
    public void a(k.f.b.m.s0.b backgroundPath, float l, float t, float r, float b, float left, float top, float right,
            float bottom, a.a_2 cornerId, float expandPadding, float expandMargin) {
        // The cases compare against ordinal values, so reordering the constants of the type
        // returned by d changes which case runs.
        int cornerType = d(l, t, r, b, cornerId).ordinal();
        float squareRootVertex01;
        // Starts at zero because the default case never assigns it, yet it is still passed to the
        // path.
        float squareRootVertex02 = 0.0F;
        float squareRootVertex03;
        float squareRootVertex04;
        float squareRootVertex05;
        float squareRootVertex06;
        switch (cornerType) {
            case 1: {
                squareRootVertex02 = r + expandMargin;
                float width = this.b_3;
                squareRootVertex03 = b + width;
                squareRootVertex01 = l - expandPadding;
                squareRootVertex04 = width + t;
                // Inner radii at both ends, never below zero
                float innerBefore = Math.max(0.0F, left - expandPadding);
                float innerStart = Math.max(0.0F, top - this.b_3);
                float innerEnd = Math.max(0.0F, bottom - this.b_3);
                float innerAfter = Math.max(0.0F, right - expandMargin);
                // When the radius before the corner is the larger one, t is moved first and l is
                // solved from the line through the start and outer points. Otherwise l is moved
                // and t is solved. Which coordinate moves first decides which edge the point stays
                // on.
                if (innerBefore > innerStart) {
                    double startY = t;
                    double outerX = squareRootVertex01;
                    double startX = l;
                    double outerY = squareRootVertex04;
                    // t is changed here before the path is drawn, so the starting vertex of the
                    // outline uses the shifted value.
                    t -= innerStart;
                    double newCoord = t;
                    double otherCoord = innerBefore + l;
                    double delta = startY - outerY;
                    double term1 = k.a.b.a.a.b(newCoord, newCoord, outerX, startX, outerX, startX);
                    double term2 = k.a.b.a.a.b(outerX, startX, otherCoord, outerX, otherCoord, outerX);
                    double term3 = k.a.b.a.a.b(otherCoord, outerX, startX, outerY, startX, outerY);
                    double cross = k.a.b.a.a.m(startX, outerY, startY, outerX, startY, outerX) - startY * outerX;
                    l = (float) k.a.b.a.a.a(term2,
                            k.a.b.a.a.m(outerX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                } else if (0.0F != innerBefore && 0.0F != innerStart) {
                    double startX = l;
                    double startY = t;
                    double outerX = squareRootVertex01;
                    double outerY = squareRootVertex04;
                    l = innerBefore + l;
                    double newCoord = l;
                    double otherCoord = t - innerStart;
                    double delta = startY - outerY;
                    double term1 = k.a.b.a.a.b(startY, otherCoord, outerX, startX, outerX, startX);
                    double term2 = k.a.b.a.a.b(outerX, startX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = k.a.b.a.a.b(newCoord, newCoord, startX, outerY, startX, outerY);
                    double cross = k.a.b.a.a.m(startX, outerY, startY, outerX, outerX, startY) - outerX * startY;
                    t = (float) k.a.b.a.a.a(cross, term1,
                            (k.a.b.a.a.m(otherCoord, newCoord, startY, newCoord, startY, newCoord)
                                    - startY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                }
                // This is the same choice for the end of the corner, using innerAfter and
                // innerEnd. squareRootVertex05 defaults to b so it is always set before it is
                // drawn.
                if (!(innerAfter > innerEnd)) {
                    squareRootVertex05 = b;
                    if (0.0F != innerAfter && 0.0F != innerEnd) {
                        double endX = r;
                        double endY = b;
                        double outerX = squareRootVertex02;
                        double outerY = squareRootVertex03;
                        r -= innerAfter;
                        double otherCoord = b - innerEnd;
                        double delta = endY - outerY;
                        double newCoord = r;
                        double term1 = k.a.b.a.a.b(endY, otherCoord, outerX, endX, outerX, endX);
                        double term2 = k.a.b.a.a.b(outerX, endX, newCoord, newCoord, newCoord, newCoord);
                        double term3 = k.a.b.a.a.b(newCoord, newCoord, endX, outerY, endX, outerY);
                        double cross = k.a.b.a.a.m(endX, outerY, endY, outerX, outerX, endY) - outerX * endY;
                        squareRootVertex05 = (float) k.a.b.a.a.a(cross, term1,
                                (k.a.b.a.a.m(otherCoord, newCoord, endY, newCoord, endY, newCoord)
                                        - endY * newCoord) * delta,
                                term2 * term1 - term3 * delta);
                    }
                    squareRootVertex06 = r;
                } else {
                    double endX = r;
                    double endY = b;
                    double outerX = squareRootVertex02;
                    double outerY = squareRootVertex03;
                    squareRootVertex05 = b - innerEnd;
                    double newCoord = squareRootVertex05;
                    double otherCoord = r - innerAfter;
                    double delta = endY - outerY;
                    double term1 = k.a.b.a.a.b(newCoord, newCoord, outerX, endX, outerX, endX);
                    double term2 = k.a.b.a.a.b(outerX, endX, otherCoord, endX, otherCoord, endX);
                    double term3 = k.a.b.a.a.b(otherCoord, endX, endX, outerY, outerY, endX);
                    double cross = k.a.b.a.a.m(outerY, endX, endY, outerX, endY, outerX) - endY * outerX;
                    squareRootVertex06 = (float) k.a.b.a.a.a(term2,
                            k.a.b.a.a.m(endX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                }
                // The computed end x replaces r, because the path draws (r, squareRootVertex05) as
                // its second point.
                r = squareRootVertex06;
                break;
            }
            // Mirrored orientation: the roles of top and left are swapped compared with case 1,
            // and b_3 offsets the x axis instead of y.
            case 2: {
                squareRootVertex05 = b;
                float width = this.b_3;
                squareRootVertex02 = r + width;
                squareRootVertex03 = b - expandMargin;
                squareRootVertex01 = width + l;
                squareRootVertex04 = t + expandPadding;
                float innerBefore = Math.max(0.0F, top - expandPadding);
                float innerStart = Math.max(0.0F, left - this.b_3);
                float innerEnd = Math.max(0.0F, right - this.b_3);
                float innerAfter = Math.max(0.0F, bottom - expandMargin);
                // The comparison is reversed from case 1 (innerStart > innerBefore), in keeping
                // with the mirrored axes.
                if (innerStart > innerBefore) {
                    double startY = t;
                    double outerX = squareRootVertex01;
                    double startX = l;
                    double outerY = squareRootVertex04;
                    t -= innerBefore;
                    double newCoord = t;
                    double otherCoord = l - innerStart;
                    double delta = startY - outerY;
                    double term1 = k.a.b.a.a.b(newCoord, newCoord, outerX, startX, outerX, startX);
                    double term2 = k.a.b.a.a.b(outerX, startX, otherCoord, startX, otherCoord, startX);
                    double term3 = k.a.b.a.a.b(otherCoord, startX, startX, outerY, outerY, startX);
                    double cross = k.a.b.a.a.m(outerY, startX, startY, outerX, startY, outerX) - startY * outerX;
                    l = (float) k.a.b.a.a.a(term2,
                            k.a.b.a.a.m(startX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                } else if (0.0F != innerBefore && 0.0F != innerStart) {
                    double startX = l;
                    double startY = t;
                    double outerX = squareRootVertex01;
                    double outerY = squareRootVertex04;
                    l -= innerStart;
                    double newCoord = l;
                    double otherCoord = t - innerBefore;
                    double delta = startY - outerY;
                    double term1 = k.a.b.a.a.b(startY, otherCoord, outerX, startX, outerX, startX);
                    double term2 = k.a.b.a.a.b(outerX, startX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = k.a.b.a.a.b(newCoord, newCoord, startX, outerY, startX, outerY);
                    double cross = k.a.b.a.a.m(startX, outerY, startY, outerX, outerX, startY) - outerX * startY;
                    t = (float) k.a.b.a.a.a(cross, term1,
                            (k.a.b.a.a.m(otherCoord, newCoord, startY, newCoord, startY, newCoord)
                                    - startY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                }
                // Here the end point is found by fixing x at r - innerEnd and solving y. The else
                // branch does the reverse.
                if (innerAfter > innerEnd) {
                    double endY = b;
                    double outerX = squareRootVertex02;
                    double outerY = squareRootVertex03;
                    squareRootVertex06 = r - innerEnd;
                    double endX = r;
                    double newCoord = squareRootVertex06;
                    double otherCoord = b + innerAfter;
                    double delta = endY - outerY;
                    double term1 = k.a.b.a.a.b(endY, otherCoord, outerX, endX, outerX, endX);
                    double term2 = k.a.b.a.a.b(outerX, endX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = k.a.b.a.a.b(newCoord, newCoord, endX, outerY, endX, outerY);
                    double cross = k.a.b.a.a.m(endX, outerY, endY, outerX, outerX, endY) - outerX * endY;
                    squareRootVertex05 = (float) k.a.b.a.a.a(cross, term1,
                            (k.a.b.a.a.m(otherCoord, newCoord, endY, newCoord, endY, newCoord)
                                    - endY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                } else {
                    squareRootVertex06 = r;
                    if (0.0F != innerAfter && 0.0F != innerEnd) {
                        double endX = r;
                        double endY = b;
                        double outerX = squareRootVertex02;
                        double outerY = squareRootVertex03;
                        squareRootVertex05 = b + innerAfter;
                        double newCoord = squareRootVertex05;
                        double otherCoord = r - innerEnd;
                        double delta = endY - outerY;
                        double term1 = k.a.b.a.a.b(newCoord, newCoord, outerX, endX, outerX, endX);
                        double term2 = k.a.b.a.a.b(outerX, endX, otherCoord, endX, otherCoord, endX);
                        double term3 = k.a.b.a.a.b(otherCoord, endX, endX, outerY, outerY, endX);
                        double cross = k.a.b.a.a.m(outerY, endX, endY, outerX, endY, outerX) - endY * outerX;
                        squareRootVertex06 = (float) k.a.b.a.a.a(term2,
                                k.a.b.a.a.m(endX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                        - newCoord * otherCoord,
                                term3 * cross, term1 * term2 - delta * term3);
                    }
                }
                // As in case 1, r takes the adjusted end x before drawing.
                r = squareRootVertex06;
                break;
            }
            // Here the offsets are subtracted, so the outer points fall on the opposite side of
            // the box compared with case 1.
            case 3: {
                squareRootVertex02 = r - expandMargin;
                float width = this.b_3;
                squareRootVertex03 = b - width;
                squareRootVertex01 = l + expandPadding;
                squareRootVertex04 = t - width;
                float innerBefore = Math.max(0.0F, left - expandPadding);
                float innerStart = Math.max(0.0F, top - this.b_3);
                float innerEnd = Math.max(0.0F, bottom - this.b_3);
                float innerAfter = Math.max(0.0F, right - expandMargin);
                if (innerStart > innerBefore) {
                    double startY = t;
                    double outerX = squareRootVertex01;
                    double startX = l;
                    double outerY = squareRootVertex04;
                    l -= innerBefore;
                    double newCoord = l;
                    double otherCoord = t + innerStart;
                    double delta = startY - outerY;
                    double term1 = k.a.b.a.a.b(startY, otherCoord, outerX, startX, outerX, startX);
                    double term2 = k.a.b.a.a.b(outerX, startX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = k.a.b.a.a.b(newCoord, newCoord, startX, outerY, startX, outerY);
                    double cross = k.a.b.a.a.m(startX, outerY, startY, outerX, outerX, startY) - outerX * startY;
                    t = (float) k.a.b.a.a.a(cross, term1,
                            (k.a.b.a.a.m(otherCoord, newCoord, startY, newCoord, startY, newCoord)
                                    - startY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                } else if (0.0F != innerBefore && 0.0F != innerStart) {
                    double startX = l;
                    double startY = t;
                    double outerX = squareRootVertex01;
                    double outerY = squareRootVertex04;
                    t += innerStart;
                    double newCoord = t;
                    double otherCoord = l - innerBefore;
                    double delta = startY - outerY;
                    double term1 = k.a.b.a.a.b(newCoord, newCoord, outerX, startX, outerX, startX);
                    double term2 = k.a.b.a.a.b(outerX, startX, otherCoord, startX, otherCoord, startX);
                    double term3 = k.a.b.a.a.b(otherCoord, startX, startX, outerY, outerY, startX);
                    double cross = k.a.b.a.a.m(outerY, startX, startY, outerX, startY, outerX) - startY * outerX;
                    l = (float) k.a.b.a.a.a(term2,
                            k.a.b.a.a.m(startX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                }
                // In this case r itself is overwritten with the solved x, so unlike cases 1 and 2
                // no reassignment is needed after the switch.
                if (innerAfter > innerEnd) {
                    double endX = r;
                    double endY = b;
                    double outerX = squareRootVertex02;
                    double outerY = squareRootVertex03;
                    squareRootVertex05 = b + innerEnd;
                    double newCoord = squareRootVertex05;
                    double otherCoord = r + innerAfter;
                    double delta = endY - outerY;
                    double term1 = k.a.b.a.a.b(newCoord, newCoord, outerX, endX, outerX, endX);
                    double term2 = k.a.b.a.a.b(outerX, endX, otherCoord, endX, otherCoord, endX);
                    double term3 = k.a.b.a.a.b(otherCoord, endX, endX, outerY, outerY, endX);
                    double cross = k.a.b.a.a.m(outerY, endX, endY, outerX, endY, outerX) - endY * outerX;
                    r = (float) k.a.b.a.a.a(term2,
                            k.a.b.a.a.m(endX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                } else {
                    squareRootVertex05 = b;
                    if (0.0F != innerAfter && 0.0F != innerEnd) {
                        double endX = r;
                        double endY = b;
                        double outerX = squareRootVertex02;
                        double outerY = squareRootVertex03;
                        r += innerAfter;
                        double otherCoord = b + innerEnd;
                        double delta = endY - outerY;
                        double newCoord = r;
                        double term1 = k.a.b.a.a.b(endY, otherCoord, outerX, endX, outerX, endX);
                        double term2 = k.a.b.a.a.b(outerX, endX, newCoord, newCoord, newCoord, newCoord);
                        double term3 = k.a.b.a.a.b(newCoord, newCoord, endX, outerY, endX, outerY);
                        double cross = k.a.b.a.a.m(endX, outerY, endY, outerX, outerX, endY) - outerX * endY;
                        squareRootVertex05 = (float) k.a.b.a.a.a(cross, term1,
                                (k.a.b.a.a.m(otherCoord, newCoord, endY, newCoord, endY, newCoord)
                                        - endY * newCoord) * delta,
                                term2 * term1 - term3 * delta);
                    }
                }
                break;
            }
            // Outer points lie at l - b_3 and r - b_3, with t and b pushed out by expandPadding
            // and expandMargin.
            case 4: {
                float width = this.b_3;
                squareRootVertex02 = r - width;
                squareRootVertex03 = b + expandMargin;
                squareRootVertex01 = l - width;
                squareRootVertex04 = t - expandPadding;
                float innerBefore = Math.max(0.0F, top - expandPadding);
                float innerStart = Math.max(0.0F, left - this.b_3);
                float innerEnd = Math.max(0.0F, right - this.b_3);
                float innerAfter = Math.max(0.0F, bottom - expandMargin);
                if (innerStart > innerBefore) {
                    double startX = l;
                    double startY = t;
                    double outerX = squareRootVertex01;
                    double outerY = squareRootVertex04;
                    t = innerBefore + t;
                    double newCoord = t;
                    double otherCoord = l + innerStart;
                    double delta = startY - outerY;
                    double term1 = k.a.b.a.a.b(newCoord, newCoord, outerX, startX, outerX, startX);
                    double term2 = k.a.b.a.a.b(outerX, startX, otherCoord, startX, otherCoord, startX);
                    double term3 = k.a.b.a.a.b(otherCoord, startX, startX, outerY, outerY, startX);
                    double cross = k.a.b.a.a.m(outerY, startX, startY, outerX, startY, outerX) - startY * outerX;
                    l = (float) k.a.b.a.a.a(term2,
                            k.a.b.a.a.m(startX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                    - newCoord * otherCoord,
                            term3 * cross, term1 * term2 - delta * term3);
                } else if (0.0F != innerBefore && 0.0F != innerStart) {
                    double startX = l;
                    double startY = t;
                    double outerX = squareRootVertex01;
                    double outerY = squareRootVertex04;
                    l += innerStart;
                    double newCoord = l;
                    double otherCoord = innerBefore + t;
                    double delta = startY - outerY;
                    double term1 = k.a.b.a.a.b(startY, otherCoord, outerX, startX, outerX, startX);
                    double term2 = k.a.b.a.a.b(outerX, startX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = k.a.b.a.a.b(newCoord, newCoord, startX, outerY, startX, outerY);
                    double cross = k.a.b.a.a.m(startX, outerY, startY, outerX, outerX, startY) - outerX * startY;
                    t = (float) k.a.b.a.a.a(cross, term1,
                            (k.a.b.a.a.m(otherCoord, newCoord, startY, newCoord, startY, newCoord)
                                    - startY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                }
                // r moves outward by innerEnd and y is solved. The else branch moves b and solves
                // r, then copies b into squareRootVertex05.
                if (innerAfter > innerEnd) {
                    double endX = r;
                    double endY = b;
                    double outerX = squareRootVertex02;
                    double outerY = squareRootVertex03;
                    r += innerEnd;
                    double newCoord = r;
                    double otherCoord = b - innerAfter;
                    double delta = endY - outerY;
                    double term1 = k.a.b.a.a.b(endY, otherCoord, outerX, endX, outerX, endX);
                    double term2 = k.a.b.a.a.b(outerX, endX, newCoord, newCoord, newCoord, newCoord);
                    double term3 = k.a.b.a.a.b(newCoord, newCoord, endX, outerY, endX, outerY);
                    double cross = k.a.b.a.a.m(endX, outerY, endY, outerX, outerX, endY) - outerX * endY;
                    squareRootVertex05 = (float) k.a.b.a.a.a(cross, term1,
                            (k.a.b.a.a.m(otherCoord, newCoord, endY, newCoord, endY, newCoord)
                                    - endY * newCoord) * delta,
                            term2 * term1 - term3 * delta);
                } else {
                    if (0.0F != innerAfter && 0.0F != innerEnd) {
                        double endX = r;
                        double endY = b;
                        double outerX = squareRootVertex02;
                        double outerY = squareRootVertex03;
                        b -= innerAfter;
                        double newCoord = b;
                        double otherCoord = r + innerEnd;
                        double delta = endY - outerY;
                        double term1 = k.a.b.a.a.b(newCoord, newCoord, outerX, endX, outerX, endX);
                        double term2 = k.a.b.a.a.b(outerX, endX, otherCoord, endX, otherCoord, endX);
                        double term3 = k.a.b.a.a.b(otherCoord, endX, endX, outerY, outerY, endX);
                        double cross = k.a.b.a.a.m(outerY, endX, endY, outerX, endY, outerX) - endY * outerX;
                        r = (float) k.a.b.a.a.a(term2,
                                k.a.b.a.a.m(endX, newCoord, newCoord, otherCoord, newCoord, otherCoord)
                                        - newCoord * otherCoord,
                                term3 * cross, term1 * term2 - delta * term3);
                    }
                    // This runs after the branch so it picks up b whether or not it was shifted.
                    squareRootVertex05 = b;
                }
                break;
            }
            // For any other ordinal the outer points collapse to zero, and squareRootVertex02
            // keeps its initial 0. The outline then runs from (l, t) through (r, b) to the origin.
            default:
                squareRootVertex04 = 0.0F;
                squareRootVertex03 = 0.0F;
                squareRootVertex05 = b;
                squareRootVertex01 = 0.0F;
                break;
        }
        // The path is reset and filled with the shared style a_4.a before any geometry is added;
        // false is passed for the fill variant.
        backgroundPath.u();
        backgroundPath.y(a_4.a);
        a_4.a(backgroundPath, false);
        // Closed outline through the four computed points
        double startX = l;
        double startY = t;
        backgroundPath.o(startX, startY);
        backgroundPath.n(r, squareRootVertex05);
        backgroundPath.n(squareRootVertex02, squareRootVertex03);
        backgroundPath.n(squareRootVertex01, squareRootVertex04);
        backgroundPath.n(startX, startY);
        // k() is called after the outline returns to its start point, and t() is called last.
        backgroundPath.k();
        backgroundPath.t();
    }

    /**
     * This is the same quadrilateral as a(...) without the inner-radius adjustment, so its second
     * vertex is exactly (r, b).
     */
    @Override
    public void b(k.f.b.m.s0.b backgroundPath, float l, float t, float r, float b, a.a_2 cornerId,
            float expandPadding, float expandMargin) {
        int cornerType = d(l, t, r, b, cornerId).ordinal();
        // The default case leaves this at zero, so both outer points of the outline sit at the
        // origin.
        float squareRootVertex04 = 0.0F;
        float squareRootVertex03;
        float squareRootVertex01;
        float squareRootVertex05;
        switch (cornerType) {
            // The offsets per ordinal match those of a(...), so the two methods produce the same
            // outer points for the same arguments.
            case 1:
                squareRootVertex04 = r + expandMargin;
                squareRootVertex03 = b + this.b_3;
                squareRootVertex01 = l - expandPadding;
                squareRootVertex05 = this.b_3 + t;
                break;
            case 2:
                squareRootVertex04 = r + this.b_3;
                squareRootVertex03 = b - expandMargin;
                squareRootVertex01 = this.b_3 + l;
                squareRootVertex05 = expandPadding + t;
                break;
            case 3:
                squareRootVertex04 = r - expandMargin;
                squareRootVertex03 = b - this.b_3;
                squareRootVertex01 = expandPadding + l;
                squareRootVertex05 = t - this.b_3;
                break;
            case 4:
                squareRootVertex04 = r - this.b_3;
                squareRootVertex03 = expandMargin + b;
                squareRootVertex01 = l - this.b_3;
                squareRootVertex05 = t - expandPadding;
                break;
            default:
                squareRootVertex03 = 0.0F;
                squareRootVertex01 = 0.0F;
                squareRootVertex05 = 0.0F;
                break;
        }

        backgroundPath.u();
        backgroundPath.y(a_4.a);
        a_4.a(backgroundPath, false);

        // Closed outline through the four computed points
        double startX = l;
        double startY = t;
        backgroundPath.o(startX, startY);
        backgroundPath.n(r, b);
        backgroundPath.n(squareRootVertex04, squareRootVertex03);
        backgroundPath.n(squareRootVertex01, squareRootVertex05);
        backgroundPath.n(startX, startY);
        backgroundPath.k();
        backgroundPath.t();
    }

    /**
     * Draws a single segment from (x1, y1) to (x2, y2) using the stroke style a_4.a, passing true
     * where the fills pass false. The width is b_3 and cornerId is not used.
     */
    @Override
    public void c(k.f.b.m.s0.b backgroundPath, float x1, float y1, float x2, float y2, a.a_2 cornerId) {
        backgroundPath.u();
        backgroundPath.B(a_4.a);
        a_4.a(backgroundPath, true);
        backgroundPath.z(b_3);
        backgroundPath.o(x1, y1);
        backgroundPath.n(x2, y2);
        // Applies the shared constant G on the path before the final t() call.
        backgroundPath.d.f.e(k.f.b.m.s0.b.G);
        backgroundPath.t();
    }
}
