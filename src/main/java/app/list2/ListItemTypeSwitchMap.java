/*
 * Builds a table indexed by BaseData.ListItemType ordinals that maps LOADING to 1, EMPTY to 2 and
 * every other constant to 0. A NoSuchFieldError for a missing constant is caught, which leaves
 * that slot at 0.
 */
package app.list2;

import com.torlarel.app.model.BaseData;

public abstract class ListItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$torlarel$app$model$BaseData$ListItemType;

    static {
        int[] iArr = new int[BaseData.ListItemType.values().length];
        $SwitchMap$com$torlarel$app$model$BaseData$ListItemType = iArr;
        try {
            iArr[BaseData.ListItemType.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$torlarel$app$model$BaseData$ListItemType[BaseData.ListItemType.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
