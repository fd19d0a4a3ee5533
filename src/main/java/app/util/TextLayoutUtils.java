package app.util;

import android.graphics.RectF;
import android.text.Layout;
import android.webkit.MimeTypeMap;

import java.text.Bidi;
import java.util.Locale;

import G0.DrawListener;
import Hj.IntProgression;
import Hj.IntProgressionUp;
import K4.MimeTypeTable;
import Kj.StringUtils;
import M9.ExperimentTask;
import hc.CharPositionCalculator;
import s1.BidiRun;
import s1.TextLayoutState;
import t1.LineNavigator;

/**
 * Hit-testing helpers for laid-out text, plus a lookup from URL to MIME type.
 */
public abstract class TextLayoutUtils {
    /**
     * Looks on one line for the first text segment (forward) or the last (backward) whose box
     * satisfies drawListener against rectF. Forward returns the segment's start offset and
     * backward its end offset. Returns -1 when the line is empty or nothing matches. Segment edges
     * come from lineNavigator.
     */
    public static final int findCharInRect(
        TextLayoutState textLayoutState, Layout layout, ExperimentTask experimentTask,
        int line, RectF rectF, LineNavigator lineNavigator, DrawListener drawListener,
        boolean forward) {
        int lineTop = layout.getLineTop(line);
        int lineBottom = layout.getLineBottom(line);
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (lineStart == lineEnd) {
            return -1;
        }
        // Left and right edge of every character on the line, two entries per character.
        float[] array = new float[(lineEnd - lineStart) * 2];
        Layout textLayout = textLayoutState.layout;
        int startOffset = textLayout.getLineStart(line);
        int endOffset = textLayoutState.getEndOffset(line);
        // endOffset comes from textLayoutState and may differ from layout's line end. The array is
        // sized from layout, so a longer range is rejected here instead of overrunning the array.
        if (array.length < (endOffset - startOffset) * 2) {
            throw new IllegalArgumentException(
                "array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
        } else {
            CharPositionCalculator calculator = new CharPositionCalculator(textLayoutState);
            boolean isParagraphLtr = textLayout.getParagraphDirection(line) == 1;
            int arrayIndex = 0;
            for (int i = startOffset; i < endOffset; ++i) {
                boolean isCharRtl = textLayout.isRtlCharAt(i);
                float cursorPos;
                float nextCursorPos;
                // The four cases order each pair so the even index holds the character's left edge
                // and the odd index its right edge. For a right-to-left character, the position of
                // i is its right edge and the position of i + 1 is its left edge.
                if (isParagraphLtr && !isCharRtl) {
                    cursorPos = calculator.positionOf(i, false, false, true);
                    nextCursorPos = calculator.positionOf(i + 1, true, true, true);
                } else if (isParagraphLtr && isCharRtl) {
                    nextCursorPos = calculator.positionOf(i, false, false, false);
                    cursorPos = calculator.positionOf(i + 1, true, true, false);
                } else if (isCharRtl) {
                    nextCursorPos = calculator.positionOf(i, false, false, true);
                    cursorPos = calculator.positionOf(i + 1, true, true, true);
                } else {
                    cursorPos = calculator.positionOf(i, false, false, false);
                    nextCursorPos = calculator.positionOf(i + 1, true, true, false);
                }
                array[arrayIndex] = cursorPos;
                array[arrayIndex + 1] = nextCursorPos;
                arrayIndex += 2;
            }
            // Bidi runs come from experimentTask for the same line. createLineBidi offsets are
            // relative to the line, so lineStart2 is added to turn them back into text offsets.
            Layout textLayoutState2 = (Layout) experimentTask.primary;
            int lineStart2 = textLayoutState2.getLineStart(line);
            int lineEnd2 = textLayoutState2.getLineEnd(line);
            int findLineIndex = experimentTask.findLineIndex(lineStart2, false);
            int lineStartOffset = experimentTask.getLineStartOffset(findLineIndex);
            BidiRun[] array2;
            Bidi createLineBidi;
            Bidi bidi;
            if (
                (bidi = experimentTask.getBidi(findLineIndex)) != null
                    && (createLineBidi = bidi.createLineBidi(lineStart2 - lineStartOffset,
                    lineEnd2 - lineStartOffset)) != null) {
                int runCount = createLineBidi.getRunCount();
                array2 = new BidiRun[runCount];
                for (int j = 0; j < runCount; ++j) {
                    int start = createLineBidi.getRunStart(j) + lineStart2;
                    int limit = createLineBidi.getRunLimit(j) + lineStart2;
                    // An odd embedding level marks a right-to-left run.
                    array2[j] = new BidiRun(start, createLineBidi.getRunLevel(j) % 2 == 1,
                        limit);
                }
            } else {
                // Without paragraph Bidi data, the whole line is one run whose direction follows
                // its first character.
                array2 = new BidiRun[]{
                    new BidiRun(lineStart2, textLayoutState2.isRtlCharAt(lineStart2), lineEnd2)};
            }

            // Runs are visited first to last when searching forward, last to first otherwise.
            IntProgression otherInt;
            if (forward) {
                Object companion = IntProgressionUp.Companion;
                otherInt = new IntProgressionUp(0, array2.length - 1, 1);
            } else {
                otherInt = new IntProgression(array2.length - 1, 0, -1);
            }

            // An empty run array gives an empty progression, and the check below then returns -1.
            int runIndex = otherInt.first;
            int last = otherInt.last;
            int step = otherInt.step;
            if ((step <= 0 || runIndex > last) && (step >= 0 || last > runIndex)) {
                return -1;
            } else {
                while (true) {
                    BidiRun bidiRun = array2[runIndex];
                    boolean isBlockRtl = bidiRun.rtl;
                    int blockStart = bidiRun.start;
                    int blockEnd = bidiRun.limit;
                    float blockLeft;
                    // In a right-to-left run the last logical character is leftmost, so the visual
                    // left and right edges come from opposite ends of the run.
                    if (isBlockRtl) {
                        blockLeft = array[(blockEnd - 1 - lineStart) * 2];
                    } else {
                        blockLeft = array[(blockStart - lineStart) * 2];
                    }

                    float blockRight;
                    if (isBlockRtl) {
                        blockRight = getRunEdge(blockStart, lineStart, array);
                    } else {
                        blockRight = getRunEdge(blockEnd - 1, lineStart, array);
                    }

                    boolean isBlockRtl2 = bidiRun.rtl;
                    int selectedOffset;
                    searchRun:
                    {
                        // Runs that do not overlap rectF horizontally are skipped without testing
                        // any segment.
                        if (forward) {
                            if (blockRight >= rectF.left && blockLeft <= rectF.right) {
                                int selectedCharLeft;
                                // If rectF begins before the run on its reading side, the search
                                // starts at the run's first character. Otherwise a binary search
                                // finds the character under rectF's leading edge.
                                if ((!isBlockRtl2 && rectF.left <= blockLeft)
                                    || (isBlockRtl2 && rectF.right >= blockRight)) {
                                    selectedCharLeft = blockStart;
                                } else {
                                    // leftBound always stays at or before the target. Left edges
                                    // grow with offset in a left-to-right run and shrink in a
                                    // right-to-left run, which is why the comparisons are mirrored
                                    // and rightBound is chosen for right-to-left.
                                    int leftBound = blockStart;
                                    int rightBound = blockEnd;
                                    while (rightBound - leftBound > 1) {
                                        int middle = (rightBound + leftBound) / 2;
                                        float boundDistance =
                                            array[(middle - lineStart) * 2];
                                        if ((!isBlockRtl2 && boundDistance > rectF.left)
                                            || (isBlockRtl2 && boundDistance <
                                            rectF.right)) {
                                            rightBound = middle;
                                        } else {
                                            leftBound = middle;
                                        }
                                    }

                                    selectedCharLeft = isBlockRtl2 ? rightBound : leftBound;
                                }

                                // The found character is widened to its whole segment and then
                                // clipped to the run. A segment that crosses a run boundary is
                                // therefore tested only for the part inside this run.
                                int selectedCharRight = lineNavigator.endOf(selectedCharLeft);
                                if (selectedCharRight != -1) {
                                    int resultPos = lineNavigator.startOf(selectedCharRight);
                                    if (resultPos < blockEnd) {
                                        if (resultPos < blockStart) {
                                            resultPos = blockStart;
                                        }

                                        int clipRight = selectedCharRight;
                                        if (clipRight > blockEnd) {
                                            clipRight = blockEnd;
                                        }

                                        RectF charBounds = new RectF(0.0F, lineTop, 0.0F,
                                            lineBottom);

                                        while (true) {
                                            charBounds.left =
                                                isBlockRtl2 ? array[(clipRight - 1 - lineStart) * 2]
                                                    : array[(resultPos - lineStart) * 2];
                                            charBounds.right =
                                                isBlockRtl2 ? getRunEdge(resultPos, lineStart, array)
                                                    : getRunEdge(clipRight - 1, lineStart, array);
                                            // The first segment drawListener accepts wins, and the
                                            // labelled break skips the -1 assignment.
                                            if ((Boolean) drawListener.test(charBounds, rectF)) {
                                                selectedOffset = resultPos;
                                                break searchRun;
                                            }

                                            // Advances one segment at a time until the run ends or
                                            // the navigator has no more segments.
                                            resultPos = lineNavigator.nextStartOf(resultPos);
                                            if (resultPos == -1 || resultPos >= blockEnd) {
                                                break;
                                            }

                                            clipRight = lineNavigator.endOf(resultPos);
                                            if (clipRight > blockEnd) {
                                                clipRight = blockEnd;
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (blockRight >= rectF.left
                            && blockLeft <= rectF.right) {
                            // Backward search mirrors the forward one, starting from rectF's
                            // trailing edge, and returns a segment end offset.
                            int selectedCharLeft;
                            if ((!isBlockRtl2 && rectF.right >= blockRight)
                                || (isBlockRtl2 && rectF.left <= blockLeft)) {
                                selectedCharLeft = blockEnd - 1;
                            } else {
                                int leftBound = blockStart;
                                int rightBound = blockEnd;
                                while (rightBound - leftBound > 1) {
                                    int middle = (rightBound + leftBound) / 2;
                                    float boundDistance =
                                        array[(middle - lineStart) * 2];
                                    if ((!isBlockRtl2 && boundDistance > rectF.right)
                                        || (isBlockRtl2 && boundDistance < rectF.left)) {
                                        rightBound = middle;
                                    } else {
                                        leftBound = middle;
                                    }
                                }

                                selectedCharLeft = isBlockRtl2 ? rightBound : leftBound;
                            }

                            int clipLeft = lineNavigator.startOf(selectedCharLeft + 1);
                            if (clipLeft != -1) {
                                int clipRight = lineNavigator.endOf(clipLeft);
                                if (clipRight > blockStart) {
                                    if (clipLeft < blockStart) {
                                        clipLeft = blockStart;
                                    }

                                    if (clipRight > blockEnd) {
                                        clipRight = blockEnd;
                                    }

                                    RectF charBounds = new RectF(0.0F, lineTop, 0.0F,
                                        lineBottom);

                                    while (true) {
                                        charBounds.left =
                                            isBlockRtl2 ? array[(clipRight - 1 - lineStart) * 2]
                                                : array[(clipLeft - lineStart) * 2];
                                        charBounds.right =
                                            isBlockRtl2 ? getRunEdge(clipLeft, lineStart, array)
                                                : getRunEdge(clipRight - 1, lineStart, array);
                                        if ((Boolean) drawListener.test(charBounds, rectF)) {
                                            selectedOffset = clipRight;
                                            break searchRun;
                                        }

                                        // Steps back to the previous segment end and stops once it
                                        // falls at or before the run start.
                                        clipRight = lineNavigator.prevEndOf(clipRight);
                                        if (clipRight == -1 || clipRight <= blockStart) {
                                            break;
                                        }

                                        clipLeft = lineNavigator.startOf(clipRight);
                                        if (clipLeft < blockStart) {
                                            clipLeft = blockStart;
                                        }
                                    }
                                }
                            }
                        }

                        // Reached only when this run produced no match.
                        selectedOffset = -1;
                    }

                    if (selectedOffset >= 0) {
                        return selectedOffset;
                    }

                    // Stops after the last run in visiting order.
                    if (runIndex == last) {
                        return -1;
                    }

                    runIndex += step;
                }
            }
        }
    }

    /**
     * Right edge of the character at offset; its left edge sits at the even index just before.
     */
    public static final float getRunEdge(int offset, int lineStart, float[] array) {
        return array[(offset - lineStart) * 2 + 1];
    }

    /**
     * Returns the MIME type for the URL's file extension, or null when the URL is empty, has no
     * extension, or the extension is unknown.
     */
    public static String getMimeType(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        String noFragment = StringUtils.substringBefore(url, '#');
        String cleanUrl = StringUtils.substringBefore(noFragment, '?');
        String fileName = StringUtils.substringAfterLast('/', cleanUrl, cleanUrl);
        String extension = StringUtils.substringAfterLast('.', fileName, "");
        String mimeType = null;
        if (!StringUtils.isEmpty(extension)) {
            // Locale.ROOT keeps the lowercase mapping independent of the device locale, so the
            // lookup behaves the same on every device.
            String lowerCase = extension.toLowerCase(Locale.ROOT);
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            mimeType = singleton.getMimeTypeFromExtension(lowerCase);
            // Extensions unknown to the platform map fall back to MimeTypeTable.
            if (mimeType == null) {
                mimeType = (String) MimeTypeTable.map.get(lowerCase);
            }
        }

        return mimeType;
    }
}
