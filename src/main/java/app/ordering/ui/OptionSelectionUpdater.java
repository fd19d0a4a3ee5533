/*
 * Produces a new option list from a key and the current list, using the key only for its null
 * check. Kind 1 removes the option. Kind 2 appends it, and both return the shared empty list when
 * the current list is null. Any other kind appends the option and returns a one-element list when
 * the current list is null. The input list is left as it is; each path returns a new list or a
 * shared constant.
 */
package app.ordering.ui;

import app.functions.BinaryFunction;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.torlarel.app.ordering.models.Option;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

public final class OptionSelectionUpdater implements BinaryFunction {
    public final int kind;
    public final Option option;

    public OptionSelectionUpdater(Option option, int i) {
        this.kind = i;
        this.option = option;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object emptyList = EmptyList.INSTANCE;
        Option selectedOption = this.option;
        int i = this.kind;
        String it = (String) obj;
        List list = (List) obj2;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "<unused var>");
                // toList copies the plus result; the option is appended even when it is already
                // present.
                return list != null ? CollectionsKt.toList(CollectionsKt.plus((Collection) list, selectedOption)) : CollectionsKt.listOf(new Option[]{selectedOption});
            case 1:
                Intrinsics.checkNotNullParameter(selectedOption, "$selectedOption");
                Intrinsics.checkNotNullParameter(it, "<unused var>");
                // minus drops only the first element equal to the option, so a second copy left by
                // an earlier append stays in the list.
                return list != null ? CollectionsKt.minus((Iterable) list, selectedOption) : emptyList;
            case 2:
                Intrinsics.checkNotNullParameter(selectedOption, "$selectedOption");
                Intrinsics.checkNotNullParameter(it, "<unused var>");
                return list != null ? CollectionsKt.plus((Collection) list, selectedOption) : emptyList;
            default:
                Intrinsics.checkNotNullParameter(it, "<unused var>");
                return list != null ? CollectionsKt.toList(CollectionsKt.plus((Collection) list, selectedOption)) : CollectionsKt.listOf(new Option[]{selectedOption});
        }
    }
}
