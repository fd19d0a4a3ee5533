/*
 * Tests files by name, with kind choosing the test: a name suffix, an exact file name, or a
 * directory with a given name.
 */
package diagnostics;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CrashFileFilter implements FileFilter {

  public final int kind;

  public CrashFileFilter(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean accept(File file) {
    String name;
    // Kinds 0 to 3 match the suffixes "-sst", "-vld", "-osd" and "-bl" with ignoreCase false, so
    // "a-SST" is rejected; kinds 4 and 5 need the whole name to match exactly; any other kind,
    // negative ones included, falls to the directory test.
    switch (this.kind) {
      case 0:
        name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        return StringsKt.endsWith(name, "-sst", false);
      case 1:
        name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        return StringsKt.endsWith(name, "-vld", false);
      case 2:
        name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        return StringsKt.endsWith(name, "-osd", false);
      case 3:
        name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        return StringsKt.endsWith(name, "-bl", false);
      case 4:
        return Intrinsics.areEqual(file.getName(), "trace-bl.txt");
      case 5:
        return Intrinsics.areEqual(file.getName(), "trace-vld.txt");
      default:
        // A plain file named "bg_anr" is rejected because isDirectory() is checked first.
        return file.isDirectory() && Intrinsics.areEqual(file.getName(), "bg_anr");
    }
  }
}
