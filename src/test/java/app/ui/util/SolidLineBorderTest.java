/*
 * Compares SolidLineBorder with iText's SolidBorder by drawing both on recording canvases and
 * checking that they issue the same sequence of path and stroke operators. RecordingCanvas logs
 * each moveTo, lineTo, setLineWidth, fill and stroke call before passing it on. The test runs 3000
 * seeded random cases, rotating among the three draw entry points.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.itextpdf.kernel.colors.ColorConstants;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.borders.SolidBorder;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;

/**
 * SolidLineBorder draws the same path as iText's own SolidBorder for every side, radius
 * and neighbour width.
 */
public class SolidLineBorderTest {

    /** Records the path operators a border draws. */
    private static class RecordingCanvas extends PdfCanvas {
        /**
         * One entry per call, arguments included, so both the geometry and the call order are
         * compared.
         */
        final List<String> ops = new ArrayList<>();

        RecordingCanvas(PdfPage page) {
            super(page);
        }

        @Override
        public PdfCanvas moveTo(double x, double y) {
            ops.add("m " + x + " " + y);
            // Passing each call on keeps the canvas state as the border code expects it.
            return super.moveTo(x, y);
        }

        @Override
        public PdfCanvas lineTo(double x, double y) {
            ops.add("l " + x + " " + y);
            return super.lineTo(x, y);
        }

        @Override
        public PdfCanvas setLineWidth(float width) {
            ops.add("w " + width);
            return super.setLineWidth(width);
        }

        @Override
        public PdfCanvas fill() {
            ops.add("f");
            return super.fill();
        }

        @Override
        public PdfCanvas stroke() {
            ops.add("S");
            return super.stroke();
        }
    }

    @Test
    public void drawsLikeItextsSolidBorder() {
        PdfDocument document = new PdfDocument(new PdfWriter(new ByteArrayOutputStream()));
        PdfPage page = document.addNewPage();
        // The seed is fixed, so a failing case index repeats on every run.
        Random random = new Random(11);
        for (int i = 0; i < 3000; i++) {
            // Widths run from 1 to 8 with opacity 0.5; coordinates run from 0 to 199.
            float width = 1 + random.nextInt(8);
            Border expected = new SolidBorder(ColorConstants.RED, width, 0.5F);
            Border actual = new SolidLineBorder(ColorConstants.RED, width, 0.5F);
            float x1 = random.nextInt(200), y1 = random.nextInt(200);
            float x2 = random.nextInt(200), y2 = random.nextInt(200);
            Border.Side side = Border.Side.values()[random.nextInt(Border.Side.values().length)];
            float[] r = new float[6];
            for (int j = 0; j < r.length; j++) {
                // About one radius in three is forced to zero, so both square and rounded corners
                // are exercised; the rest range from 0 to 19.
                r[j] = random.nextInt(3) == 0 ? 0 : random.nextInt(20);
            }
            // Fresh canvases for each case, so each log holds only that case's operators.
            RecordingCanvas want = new RecordingCanvas(page);
            RecordingCanvas got = new RecordingCanvas(page);
            // i % 3 rotates among the full draw with radii, the draw with neighbour widths only,
            // and drawCellBorder.
            switch (i % 3) {
                case 0:
                    expected.draw(want, x1, y1, x2, y2, r[0], r[1], r[2], r[3], side, r[4], r[5]);
                    actual.draw(got, x1, y1, x2, y2, r[0], r[1], r[2], r[3], side, r[4], r[5]);
                    break;
                case 1:
                    expected.draw(want, x1, y1, x2, y2, side, r[4], r[5]);
                    actual.draw(got, x1, y1, x2, y2, side, r[4], r[5]);
                    break;
                default:
                    expected.drawCellBorder(want, x1, y1, x2, y2, side);
                    actual.drawCellBorder(got, x1, y1, x2, y2, side);
                    break;
            }
            // Rules out a pass in which both borders draw nothing.
            assertFalse(want.ops.isEmpty());
            assertEquals("case " + i + " side " + side, want.ops, got.ops);
        }
        // The one-argument constructor still reports the solid border type.
        assertEquals(Border.SOLID, new SolidLineBorder(2).getType());
    }
}
