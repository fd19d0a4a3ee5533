/*
 * Orders values of many unrelated types, with kind choosing the ordering. Files are ordered by a
 * number in their name or by modification time, threads by id, and views by elevation or top edge.
 * Other items are ordered by a field such as priority, index, offset, rank, score or value. Each
 * case casts both arguments to its own type, so a comparator may only sort elements of that type;
 * anything else throws ClassCastException. Cases that compare (o, obj) sort ascending, and cases
 * that swap to (obj, o) sort descending.
 */
package diagnostics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import holders.ItemHolder;
import indexing.IndexedItem;
import offsets.OffsetItem;
import priority.PrioritizedItem;
import ranking.RankedItem;
import scoring.ScoredItem;
import app.codec.path.PathState;
import models.Survey;
import app.login2.ClickListenerAdapter;
import app.login2.DiscountsFragment;
import values.ValueHolder;
import views.ViewElevationCompat;
import views.ViewSupport;

import java.io.File;
import java.util.Comparator;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class FileSortComparator implements Comparator {

  public final int kind;

  @Override
  public final int compare(Object o, Object obj) {
    int result = -1;
    int fallback = 0;
    switch (this.kind) {
      case 0:
        {
          // Sorts descending by the number left after removing "-sst" from the name: for "5-sst"
          // and "12-sst", compareValues(12, 5) is positive, so 12 comes first. A name with no
          // "-sst" suffix is parsed whole, and a name that is not a number throws
          // NumberFormatException.
          File file = (File) ((Pair) obj).getSecond();
          Long parsedId = null;
          String name;
          Long parsedId1;
          if (file != null && (name = file.getName()) != null) {
            parsedId1 = Long.parseLong(StringsKt.removeSuffix(name, "-sst"));
          } else {
            // A null file maps to null, which compareValues ranks below every number, so pairs
            // without a file sort last.
            parsedId1 = null;
          }
          File file1 = (File) ((Pair) o).getSecond();
          if (file1 != null) {
            String name1 = file1.getName();
            if (name1 != null) {
              parsedId = Long.parseLong(StringsKt.removeSuffix(name1, "-sst"));
            }
          }
          return ComparisonsKt.compareValues(parsedId1, parsedId);
        }
      case 1:
        {
          Survey survey = (Survey) o;
          Survey other = (Survey) obj;
          // Sorts surveys ascending by timestamp, oldest first.
          return Long.compare(survey.details.timestamp, other.details.timestamp);
        }
      case 2:
        {
          Long value = (Long) o;
          Long other = (Long) obj;
          return Long.compare(value, other);
        }
      case 3:
        {
          PrioritizedItem item = (PrioritizedItem) o;
          PrioritizedItem other = (PrioritizedItem) obj;
          return item.priority - other.priority;
        }
      case 4:
        {
          IndexedItem item = (IndexedItem) o;
          IndexedItem other = (IndexedItem) obj;
          return Integer.compare(item.index, other.index);
        }
      case 5:
        return ((Comparable) o).compareTo((Comparable) obj);
      case 6:
        // Sorts descending by score because the arguments are swapped.
        return ComparisonsKt.compareValues(((ScoredItem) obj).score, ((ScoredItem) o).score);
      case 7:
        // Kind 7 sorts thread ids ascending, and kind 8 below sorts them descending.
        return ComparisonsKt.compareValues(((Thread) o).getId(), ((Thread) obj).getId());
      case 8:
        return ComparisonsKt.compareValues(((Thread) obj).getId(), ((Thread) o).getId());
      case 9:
        {
          View view = (View) o;
          View other = (View) obj;
          WeakHashMap viewMap = ViewSupport.viewMap;
          float z = ViewElevationCompat.getZ(view);
          float otherZ = ViewElevationCompat.getZ(other);
          // Returns -1 when o has the higher Z, so it comes first. A NaN on either side fails both
          // tests and compares as equal.
          if (!(z > otherZ)) {
            if (z < otherZ) {
              result = 1;
            } else {
              result = 0;
            }
          }
          return result;
        }
      case 10:
        // Kinds 10 and 12 sort newest first; kinds 11 and 13 sort oldest first.
        return ComparisonsKt.compareValues(((File) obj).lastModified(), ((File) o).lastModified());
      case 11:
        return ComparisonsKt.compareValues(((File) o).lastModified(), ((File) obj).lastModified());
      case 12:
        return ComparisonsKt.compareValues(((File) obj).lastModified(), ((File) o).lastModified());
      case 13:
        return ComparisonsKt.compareValues(((File) o).lastModified(), ((File) obj).lastModified());
      case 14:
        {
          ClickListenerAdapter item = (ClickListenerAdapter) o;
          ClickListenerAdapter other = (ClickListenerAdapter) obj;
          return item.position - other.position;
        }
      case 15:
        {
          DiscountsFragment fragment = (DiscountsFragment) o;
          DiscountsFragment other = (DiscountsFragment) obj;
          RecyclerView recyclerView = fragment.recyclerView;
          // A fragment whose recyclerView is null sorts after one that has a recyclerView.
          if ((recyclerView == null ? 1 : 0) != (other.recyclerView == null ? 1 : 0)) {
            if (recyclerView == null) {
              result = 1;
            }
          } else {
            // Among equals, pinned fragments come first, then those with higher priority, then
            // those with smaller distance. For example, priorities 3 and 5 give 5 - 3 = 2 with o
            // at 3, so the fragment at 5 comes first.
            boolean pinned = fragment.pinned;
            if (pinned == other.pinned) {
              result = other.priority - fragment.priority;
              if (result == 0) {
                int distanceDelta = fragment.distance - other.distance;
                if (distanceDelta != 0) {
                  fallback = distanceDelta;
                }
                return fallback;
              }
            } else if (!pinned) {
              result = 1;
            }
          }
          fallback = result;
          return fallback;
        }
      case 16:
        {
          PathState item = (PathState) o;
          PathState other = (PathState) obj;
          return item.bitCost - other.bitCost;
        }
      case 17:
        {
          View view = (View) o;
          View other = (View) obj;
          return view.getTop() - other.getTop();
        }
      case 18:
        return ComparisonsKt.compareValues(((RankedItem) o).rank, ((RankedItem) obj).rank);
      case 19:
        {
          OffsetItem item = (OffsetItem) o;
          OffsetItem other = (OffsetItem) obj;
          return item.offset - other.offset;
        }
      case 20:
        {
          int[] values = (int[]) o;
          int[] otherValues = (int[]) obj;
          // Sorts by the first element only; an empty array throws ArrayIndexOutOfBoundsException.
          return values[0] - otherValues[0];
        }
      case 21:
        // Sorts values descending.
        return ComparisonsKt.compareValues(((ValueHolder) obj).getValue(), ((ValueHolder) o).getValue());
      case 22:
        {
          ((ItemHolder) obj).getClass();
          Integer zero = 0;
          ((ItemHolder) o).getClass();
          // Both getClass() calls only reject null items, and the result is always 0, so a stable
          // sort keeps the input order.
          return ComparisonsKt.compareValues(zero, zero);
        }
      default:
        // Sorts descending by the pair's second element, which must be a Long or null.
        return ComparisonsKt.compareValues((Long) ((lang.Pair) obj).second, (Long) ((lang.Pair) o).second);
    }
  }

  public FileSortComparator(int kind) {
    this.kind = kind;
  }
}
