/*
 * Provides four one-argument functions as shared constants, all working on pairs of a directory
 * and a "-sst" file. PAIR_WITH_FIRST_SST builds that pair, and the other three take the same pair
 * shape. They can delete the directory when the file is missing, test whether the file is missing,
 * or extract the directory.
 */
package diagnostics;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SstPairing extends Lambda implements Function1 {

  /**
   * Each constant passes arity 1 to Lambda; the second argument picks the branch in invoke.
   */
  public static final SstPairing PAIR_WITH_FIRST_SST = new SstPairing(1, 0);

  public static final SstPairing DELETE_UNPAIRED = new SstPairing(1, 1);

  public static final SstPairing IS_UNPAIRED = new SstPairing(1, 2);

  public static final SstPairing PAIR_KEY = new SstPairing(1, 3);

  public final int kind;

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        {
          File vld = (File) obj;
          Intrinsics.checkNotNullParameter(vld, "it");
          // listFiles returns null when the path is not a readable directory. Both null and an
          // empty array leave the second element null. "First" follows listFiles order, which is
          // not sorted.
          File[] listFiles = vld.listFiles(new CrashFileFilter(0));
          File sst = listFiles != null && listFiles.length != 0 ? listFiles[0] : null;
          return new Pair(vld, sst);
        }
      case 1:
        {
          Pair pair = (Pair) obj;
          Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
          File vld = (File) pair.getFirst();
          if ((File) pair.getSecond() == null) {
            // Deletes the whole directory tree and ignores the boolean result, so a deletion that
            // leaves files behind is not reported.
            FilesKt.deleteRecursively(vld);
          }
          return Unit.INSTANCE;
        }
      case 2:
        {
          Pair pair = (Pair) obj;
          Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
          return (File) pair.getSecond() == null;
        }
      default:
        {
          Pair pair = (Pair) obj;
          Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
          // Returns the directory without a null check.
          return (File) pair.getFirst();
        }
    }
  }

  public SstPairing(int arity, int kind) {
    super(arity);
    this.kind = kind;
  }
}
