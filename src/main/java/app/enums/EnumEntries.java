package app.enums;

import java.util.AbstractList;

import kotlin.enums.EnumEntriesKt;

/** An enum's entries as a list: hands on to Kotlin's EnumEntries. */
public final class EnumEntries<E extends Enum<E>> extends AbstractList<E> {
    public final kotlin.enums.EnumEntries<E> entries;

    public EnumEntries(E[] entries) {
        this.entries = EnumEntriesKt.enumEntries(entries);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
