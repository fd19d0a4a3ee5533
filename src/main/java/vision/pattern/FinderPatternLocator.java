/*
 * Searches a binarized image for a band whose alternating runs of set and unset pixels match a
 * width ratio, returning its corner points. scanEdge steps down rows until scanRun, scored by
 * patternVariance, finds a matching run, then follows that run downward to its bottom.
 * findPatterns scans twice with two ratio patterns, the second starting at the end point of the
 * first band's top run, and places all eight points into one array through the two order tables.
 */
package vision.pattern;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class FinderPatternLocator {

    /**
     * Each scan yields top start, top end, bottom start and bottom end; the first scan fills slots
     * 0, 4, 1, 5 and the second 6, 2, 7, 3.
     */
    public static final int[] cornerOrder = {0, 4, 1, 5};
    public static final int[] cornerOrder2 = {6, 2, 7, 3};
    /**
     * Relative widths of successive runs, the first being set pixels; this one totals 17 units and
     * ratioPattern2 totals 18.
     */
    public static final int[] ratioPattern = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] ratioPattern2 = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    /**
     * Returns an empty list, or one eight-slot array in which any slot may be null.
     */
    public static ArrayList findPatterns(BitMatrix binaryImage) {
        ArrayList result = new ArrayList();

        int h = binaryImage.getHeight();
        if (h <= 0) return result;

        int w = binaryImage.getWidth();
        ResultPoint[] corners = new ResultPoint[8];

        // First pattern scan, from row 0 and column 0
        ResultPoint[] edge = scanEdge(binaryImage, h, w, 0, 0, ratioPattern);
        for (int i = 0; i < 4; i++) {
            corners[cornerOrder[i]] = edge[i];
        }

        // Second pattern scan, starting at the point found for slot 4
        ResultPoint corner4 = corners[4];
        int startX = corner4 != null ? (int) corner4.getX() : 0;
        int startY = corner4 != null ? (int) corner4.getY() : 0;
        edge = scanEdge(binaryImage, h, w, startY, startX, ratioPattern2);
        for (int i = 0; i < 4; i++) {
            corners[cornerOrder2[i]] = edge[i];
        }

        // Slot 0 comes from the first scan and slot 3 from the second; the array is kept when
        // either scan found its top start point.
        if (corners[0] != null || corners[3] != null) {
            result.add(corners);
        }

        return result;
    }

    public static int[] scanRun(BitMatrix image, int scanX, int scanY, int runX,
                                int[] previousPattern, int[] buffer) {
        // scanEdge reuses one buffer across calls, so counts must start from zero.
        Arrays.fill(buffer, 0, buffer.length, 0);

        int x = scanX;
        int approach = 0;
        // Backs up over at most 3 set pixels so a run that begins just left of scanX is counted
        // whole, stopping at column 0.
        while (image.get(x, scanY) && x > 0 && approach < 3) {
            x--;
            approach++;
        }
        int start = x;

        int runIndex = 0;
        boolean isBlack = false;
        int patternLength = previousPattern.length;

        // A pixel either extends the current run or starts the next; when all runs are filled and
        // another begins, the window is scored, and on failure it slides by two runs so it stays
        // aligned on a set-pixel run.
        for (; x < runX; x++) {
            if (image.get(x, scanY) != isBlack) {
                buffer[runIndex]++;
            } else {
                if (runIndex == patternLength - 1) {
                    if (patternVariance(buffer, previousPattern) < 0.42f) {
                        // Returns the start column and the first column of the following run, an
                        // exclusive end.
                        return new int[]{start, x};
                    }
                    // Start moves past the two dropped runs, e.g. buffer {5, 2, …} moves it right
                    // by 7.
                    start += buffer[0] + buffer[1];
                    System.arraycopy(buffer, 2, buffer, 0, runIndex - 1);
                    buffer[runIndex - 1] = 0;
                    buffer[runIndex] = 0;
                    runIndex--;
                } else {
                    runIndex++;
                }
                buffer[runIndex] = 1;
                isBlack = !isBlack;
            }
        }

        // A match ending at runX is scored once more; its end is x - 1, the last column scanned.
        if (runIndex == patternLength - 1 && patternVariance(buffer, previousPattern) < 0.42f) {
            return new int[]{start, x - 1};
        }

        return null;
    }

    public static ResultPoint[] scanEdge(BitMatrix binaryImage, int height, int width,
                                         int startY, int xLimit, int[] ratioPattern) {
        ResultPoint[] result = new ResultPoint[4];
        int[] colorCount = new int[ratioPattern.length];
        boolean hasLeftEdge = false;

        int y = startY;
        while (y < height) {
            // Rows are sampled every 5; on a hit it steps up a row at a time while the row above
            // also matches, to reach the topmost matching row.
            int[] run = scanRun(binaryImage, xLimit, y, width, ratioPattern, colorCount);
            if (run != null) {
                while (y > 0) {
                    int[] prevRun = scanRun(binaryImage, xLimit, y - 1, width, ratioPattern, colorCount);
                    if (prevRun == null) break;
                    y--;
                    run = prevRun;
                }
                result[0] = new ResultPoint(run[0], y);
                result[1] = new ResultPoint(run[1], y);
                hasLeftEdge = true;
                break;
            }
            y += 5;
        }

        int[] leftBound = null;
        // If no row matched, y is at least height, so endY - y is 1 and the check below clears the
        // result.
        int endY = y + 1;

        if (hasLeftEdge) {
            int col0 = (int) result[0].getX();
            int col1 = (int) result[1].getX();
            leftBound = new int[]{col0, col1};

            int tolerance = 0;
            // Each row is scanned from the current left bound; a row counts when both ends moved
            // under 5 pixels, and 26 straight misses are tolerated before the 27th stops the walk.
            while (endY < height) {
                int[] run = scanRun(binaryImage, leftBound[0], endY, width, ratioPattern, colorCount);
                if (run != null &&
                        Math.abs(leftBound[0] - run[0]) < 5 &&
                        Math.abs(leftBound[1] - run[1]) < 5) {
                    leftBound[0] = run[0];
                    leftBound[1] = run[1];
                    tolerance = 0;
                } else if (tolerance <= 25) {
                    tolerance++;
                } else {
                    break;
                }
                endY++;
            }

            // Backs up over trailing misses to the last matching row, e.g. a stop at row 130 with
            // tolerance 26 gives 103.
            endY -= tolerance + 1;
            result[2] = new ResultPoint(leftBound[0], endY);
            result[3] = new ResultPoint(leftBound[1], endY);
        }

        // Bands spanning fewer than 10 rows are discarded.
        if (endY - y < 10) {
            Arrays.fill(result, null);
        }

        return result;
    }

    /**
     * Scales the pattern to the sample's total width; returns infinity if the sample is narrower
     * than the pattern or any run misses by more than 0.8 units, else the mean absolute difference
     * per pixel. E.g. a total of 34 against 17 gives a unit of 2 and a per-run limit of 1.6.
     */
    public static float patternVariance(int[] sample, int[] pattern) {
        int len = sample.length;
        int sampleTotal = 0;
        int patternTotal = 0;
        for (int i = 0; i < len; i++) {
            sampleTotal += sample[i];
            patternTotal += pattern[i];
        }
        if (sampleTotal < patternTotal) {
            return Float.POSITIVE_INFINITY;
        }

        float unit = (float) sampleTotal / patternTotal;
        float maxVariance = unit * 0.8f;
        float totalVariance = 0.0f;
        for (int i = 0; i < len; i++) {
            int count = sample[i];
            float scaledPattern = pattern[i] * unit;
            float diff = count > scaledPattern ? count - scaledPattern : scaledPattern - count;
            if (diff > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += diff;
        }
        return totalVariance / sampleTotal;
    }
}
