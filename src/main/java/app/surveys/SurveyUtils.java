/*
 * Groups two unrelated sets of static helpers. Most of them pack, clamp and test layout
 * constraints stored in one long: packConstraints checks the bounds, packConstraintBits picks the
 * bit layout from sizeBits, and ConstraintBits reads the fields back. Sizes to clamp or test come
 * as a long with the width in the high 32 bits and the height in the low 32. The rest store survey
 * interactions: toContentValues turns a SurveyResponse into column values, and
 * updateSurveyInteraction writes them over the matching user_interaction row.
 */
package app.surveys;

import android.content.ContentValues;

import app.util.ErrorLogger;

import checks.ConstraintChecks;

import constraints.ConstraintBits;

import app.db.manager.DatabaseManager;

import app.logging.Logger2;

import geometry.TimeStamp;

import interactions.SurveyResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;

import layout.SizedItem;

import common.ComposeFunctions;

import org.json.JSONException;

import app.db.manager.DatabaseSession;

import text.EncoderRegistry;

import units.LongPair;

public abstract class SurveyUtils {
    /**
     * Rejects a max below its min on either axis, and any negative minimum, before packing. Each
     * check passes its message to ConstraintChecks.fail; if that call returns, throw null raises a
     * NullPointerException instead.
     */
    public static final long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        boolean z = true;
        if (maxWidth < minWidth) {
            ConstraintChecks.fail("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")");
            throw null;
        }
        if (maxHeight < minHeight) {
            ConstraintChecks.fail("maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")");
            throw null;
        }
        if (minWidth < 0 || minHeight < 0) {
            z = false;
        }
        if (!z) {
            ConstraintChecks.fail("minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0");
            throw null;
        }
        return packConstraintBits(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static long packMaxConstraints(int maxWidth, int maxHeight, int mask) {
        // Mask bit 2 makes the width unbounded and bit 8 makes the height unbounded, whatever was
        // passed, and both minimums are 0. Example: mask 10 gives 0..MAX on both axes.
        if ((mask & 2) != 0) {
            maxWidth = Integer.MAX_VALUE;
        }
        if ((mask & 8) != 0) {
            maxHeight = Integer.MAX_VALUE;
        }
        return packConstraints(0, maxWidth, 0, maxHeight);
    }

    public static ContentValues toContentValues(SurveyResponse surveyResponse) throws JSONException {
        ContentValues contentValues = new ContentValues();
        // A null uuid is stored as the string "null", the same value updateSurveyInteraction uses
        // in its where clause, so the row can be found again.
        contentValues.put("survey_id", Long.valueOf(surveyResponse.id));
        String uuid = surveyResponse.uuid;
        if (uuid == null) {
            uuid = "null";
        }
        contentValues.put("uuid", uuid);
        contentValues.put("action_on_type", Integer.valueOf(surveyResponse.actionOnType));
        // toJson can throw JSONException, in which case no values are returned.
        contentValues.put("surveyTargeting", surveyResponse.targeting.toJson());
        // Booleans are stored as 1 or 0.
        contentValues.put("answered", Integer.valueOf(surveyResponse.answered ? 1 : 0));
        contentValues.put("dismissed_at", Long.valueOf(surveyResponse.dismissedAt));
        contentValues.put("shown_at", Long.valueOf(surveyResponse.shownAt));
        contentValues.put("isCancelled", Integer.valueOf(surveyResponse.cancelled ? 1 : 0));
        contentValues.put("attemptCount", Integer.valueOf(surveyResponse.attemptCount));
        contentValues.put("eventIndex", Integer.valueOf(surveyResponse.eventIndex));
        contentValues.put("shouldShowAgain", Integer.valueOf(surveyResponse.shouldShowAgain ? 1 : 0));
        contentValues.put("sessionCounter", Integer.valueOf(surveyResponse.sessionCounter));
        contentValues.put("is_already_shown", Integer.valueOf(surveyResponse.alreadyShown ? 1 : 0));
        return contentValues;
    }

    public static final int sizeMask(int i) {
        // Uses the same size bands as sizeBits. A size of 262143 or more cannot be stored and
        // throws.
        if (i < 8191) {
            return 262142;
        }
        if (i < 32767) {
            return 65534;
        }
        if (i < 65535) {
            return 32766;
        }
        if (i < 262143) {
            return 8190;
        }
        throw new IllegalArgumentException(EncoderRegistry.concat("Can't represent a size of ", i, " in Constraints"));
    }

    public static final int sizeBits(int i) {
        // Field width in bits for a size: 1000 gives 13, 20000 gives 15, 50000 gives 16 and 100000
        // gives 18. Anything larger returns 255, which packConstraintBits rejects because the sum
        // passes 31.
        if (i < 8191) {
            return 13;
        }
        if (i < 32767) {
            return 15;
        }
        if (i < 65535) {
            return 16;
        }
        return i < 262143 ? 18 : 255;
    }

    /**
     * Synchronized on the class, so two updates through this method never run their transactions
     * at the same time.
     */
    public static synchronized void updateSurveyInteraction(SurveyResponse surveyResponse) {
        DatabaseSession databaseSessionC = DatabaseManager.getInstance().openDatabase();
        // The where arguments are the id, the uuid with null written as "null", and the action
        // type, matching the columns that toContentValues writes.
        String[] strArr = {String.valueOf(surveyResponse.id), surveyResponse.uuid == null ? "null" : surveyResponse.uuid, String.valueOf(surveyResponse.actionOnType)};
        try {
            databaseSessionC.beginTransaction();
            databaseSessionC.update("user_interaction", toContentValues(surveyResponse), "survey_id=? AND uuid=? AND action_on_type=?", strArr);
            databaseSessionC.setTransactionSuccessful();
            ErrorLogger.info("IBG-Surveys", "survey user interaction with survey id: " + surveyResponse.id + " and uuid: " + surveyResponse.uuid + " has been updated ");
        } catch (JSONException e) {
            ErrorLogger.error("IBG-Surveys", "survey updating failed due to " + e.getMessage());
            Logger2.log(0, "survey updating failed due to " + e.getMessage(), e);
        } finally {
            // Ends the transaction and closes the session on success and on failure alike.
            databaseSessionC.endTransaction();
            databaseSessionC.close();
        }
    }

    // Combines the distances between neighbouring items and checks whether the horizontal part exceeds the vertical one.
    public static final boolean hasMinimalDistance(ArrayList arrayList) {
        int size = arrayList.size();
        boolean z = true;
        // Fewer than two items count as having minimal distance.
        if (size < 2) {
            return true;
        }
        List arrayList2;
        if (arrayList.size() != 0 && arrayList.size() != 1) {
            ArrayList distances = new ArrayList<>();
            arrayList2 = distances;
            Object next = arrayList.get(0);
            int lastIndex = CollectionsKt.getLastIndex(arrayList);
            int i = 0;
            // For n items this builds n-1 distances, each holding the absolute width and height
            // differences between one item and the next.
            while (i < lastIndex) {
                i++;
                Object next2 = arrayList.get(i);
                SizedItem sizedItem2 = (SizedItem) next2;
                SizedItem sizedItem = (SizedItem) next;
                long jPack = TimeStamp.pack(Math.abs(TimeStamp.getWidth(sizedItem.getConstraints().getValue()) - TimeStamp.getWidth(sizedItem2.getConstraints().getValue())),
                        Math.abs(TimeStamp.getHeight(sizedItem.getConstraints().getValue()) - TimeStamp.getHeight(sizedItem2.getConstraints().getValue())));
                distances.add(new TimeStamp(jPack));
                next = next2;
            }
        } else {
            arrayList2 = EmptyList.INSTANCE;
        }
        long value5;
        if (arrayList2.size() == 1) {
            value5 = ((TimeStamp) CollectionsKt.first(arrayList2)).value;
        } else {
            if (arrayList2.isEmpty()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            Object objFirst = CollectionsKt.first(arrayList2);
            int lastIndex = CollectionsKt.getLastIndex(arrayList2);
            // Folds the distances from left to right with TimeStamp.combine, starting from the
            // first one.
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    long value = ((TimeStamp) arrayList2.get(i)).value;
                    long combined = TimeStamp.combine(((TimeStamp) objFirst).value, value);
                    objFirst = new TimeStamp(combined);
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
            value5 = ((TimeStamp) objFirst).value;
        }
        float width = TimeStamp.getWidth(value5);
        // True only when the folded height is strictly less than the width; equal values give
        // false.
        return !(TimeStamp.getHeight(value5) < width) ? false : z;
    }

    public static final long intersectConstraints(long j, long j2) {
        // Clamps the size's width into j's width range and its height into j's height range.
        // Example: a width range of 0..100 and a size 150 wide give a width of 100.
        return LongPair.pack(RangesKt.coerceIn((int) (j2 >> 32), ConstraintBits.minWidth(j), ConstraintBits.maxWidth(j)),
                RangesKt.coerceIn((int) (j2 & 4294967295L), ConstraintBits.minHeight(j), ConstraintBits.maxHeight(j)));
    }

    public static final long combineConstraints(long j, long j2) {
        // Clamps each of j2's four bounds into j's matching range, so the result lies inside j,
        // and packConstraints checks it again. Example: j width 50..200 and j2 width 0..300 give
        // 50..200.
        return packConstraints(RangesKt.coerceIn(ConstraintBits.minWidth(j2), ConstraintBits.minWidth(j), ConstraintBits.maxWidth(j)),
                RangesKt.coerceIn(ConstraintBits.maxWidth(j2), ConstraintBits.minWidth(j), ConstraintBits.maxWidth(j)),
                RangesKt.coerceIn(ConstraintBits.minHeight(j2), ConstraintBits.minHeight(j), ConstraintBits.maxHeight(j)),
                RangesKt.coerceIn(ConstraintBits.maxHeight(j2), ConstraintBits.minHeight(j), ConstraintBits.maxHeight(j)));
    }

    public static final int constrainHeight(long j, int i) {
        return RangesKt.coerceIn(i, ConstraintBits.minHeight(j), ConstraintBits.maxHeight(j));
    }

    public static final int constrainWidth(long j, int i) {
        return RangesKt.coerceIn(i, ConstraintBits.minWidth(j), ConstraintBits.maxWidth(j));
    }

    // The number of bits needed for the width decides how the remaining fields are laid out in the long.
    public static final long packConstraintBits(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int heightSize;
        // An unbounded maximum lets the minimum decide the field size.
        if (maxHeight == Integer.MAX_VALUE) {
            heightSize = minHeight;
        } else {
            heightSize = maxHeight;
        }
        int iSizeBits = sizeBits(heightSize);
        int widthSize;
        if (maxWidth == Integer.MAX_VALUE) {
            widthSize = minWidth;
        } else {
            widthSize = maxWidth;
        }
        int iSizeBits2 = sizeBits(widthSize);
        // Example: maxWidth 1000 needs 13 bits and maxHeight 100000 needs 18, 31 in all, which
        // fits. 50000 by 50000 needs 16 plus 16 and throws.
        if (iSizeBits + iSizeBits2 > 31) {
            throw new IllegalArgumentException(ComposeFunctions.buildMessage(widthSize, heightSize, "Can't represent a width of ", " and height of ", " in Constraints"));
        }
        // An unbounded maximum overflows to a negative value here and is stored as 0.
        int maxWidthPlusOne = maxWidth + 1;
        // For any other max, the mask keeps max plus one as it is, so 99 is stored as 100.
        int storedMaxWidth = maxWidthPlusOne & ~(maxWidthPlusOne >> 31);
        int maxHeightPlusOne = maxHeight + 1;
        int storedMaxHeight = maxHeightPlusOne & ~(maxHeightPlusOne >> 31);
        int focus = 0;
        // A bit size of 13 maps to focus 0, 15 to 1, 16 to 2 and 18 to 3.
        if (iSizeBits2 != 13) {
            if (iSizeBits2 != 18) {
                if (iSizeBits2 != 15) {
                    if (iSizeBits2 == 16) {
                        focus = 2;
                    }
                } else {
                    focus = 1;
                }
            } else {
                focus = 3;
            }
        }
        // Focus 0, 1, 2 and 3 give shifts of 0, 2, 3 and 5, which move the min height and max
        // height fields.
        int shift = ((focus & 2) >> 1) * 3 + ((focus & 1) << 1);
        // Layout: focus in the low 2 bits, min width from bit 2, stored max width from bit 33, min
        // height from bit 15 plus shift, and stored max height from bit 46 plus shift.
        return (long) storedMaxWidth << 33 | (focus | (long) minWidth << 2) | (long) minHeight << shift + 15 | (long) storedMaxHeight << shift + 46;
    }

    public static final boolean fitsWithin(long j, long j2) {
        // True only if the width and the height each lie inside j's ranges, both ends included.
        if (ConstraintBits.minWidth(j) > ((int) (j2 >> 32)) || ((int) (j2 >> 32)) > ConstraintBits.maxWidth(j) || ConstraintBits.minHeight(j) > ((int) (j2 & 4294967295L)) || ((int) (j2 & 4294967295L)) > ConstraintBits.maxHeight(j)) {
            return false;
        }
        return true;
    }

    public static final long offsetConstraints(int offsetX, int i, long j) {
        int minWidth = ConstraintBits.minWidth(j) + offsetX;
        // Any result below zero is raised to 0. Example: width 10..50 with offsetX -20 gives
        // 0..30.
        if (minWidth < 0) {
            minWidth = 0;
        }
        // An unbounded max width stays unbounded instead of overflowing when the offset is added.
        int maxWidth = ConstraintBits.maxWidth(j) == Integer.MAX_VALUE ? Integer.MAX_VALUE : ConstraintBits.maxWidth(j) + offsetX;
        if (maxWidth < 0) {
            maxWidth = 0;
        }
        int minHeight = ConstraintBits.minHeight(j) + i;
        if (minHeight < 0) {
            minHeight = 0;
        }
        int iMaxHeight = ConstraintBits.maxHeight(j);
        int i2 = Integer.MAX_VALUE;
        // Max height follows the same rule: unbounded stays unbounded, otherwise it is shifted and
        // floored at 0.
        if (iMaxHeight != Integer.MAX_VALUE) {
            i2 = 0;
            int iMaxHeight2 = ConstraintBits.maxHeight(j) + i;
            if (iMaxHeight2 >= 0) {
                i2 = iMaxHeight2;
            }
        }
        return packConstraints(minWidth, maxWidth, minHeight, i2);
    }
}
