/*
 * Keeps the files of a ContextFile whose names appear in idsList and returns them as a new list in
 * their original order.
 */
package app.files;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NameFilter implements ListOperation {

    public final List idsList;

    public NameFilter(List idsList) {
        this.idsList = idsList;
    }

    @NotNull
    @Override
    public Object execute(Object obj) {
        ContextFile file = (ContextFile)obj;
        Iterable iterable = file.getFiles();
        ArrayList list = new ArrayList();
        String name;

        for(Iterator iterator = iterable.iterator(); iterator.hasNext(); ) {
            Object obj2 = iterator.next();
            name = ((CheckedFile)obj2).getName();
            // Matching is by exact file name only. With no matches the result is an empty list,
            // never null.
            if (idsList.contains(name)) {
                list.add(obj2);
            }
        }

        return list;
    }
}
