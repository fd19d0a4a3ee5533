package app.util;

import java.util.List;
import java.util.RandomAccess;

import J7.WrappedList;

// Variant of WrappedList that also marks the list as RandomAccess
public final class RandomAccessSubList extends WrappedList implements RandomAccess {
    public RandomAccessSubList(ClickListenerAdapter clickListenerAdapter, Object obj, List list, WrappedList ancestor) {
        super(clickListenerAdapter, obj, list, ancestor);
    }
}
