/*
 * Selects, from a parent directory's session directories, those whose session id is not in a given
 * list, and logs their ids. MonitoringAction uses it as the selector when deleting data of
 * sessions no longer found in the cache.
 */
package session.monitoring;

import kotlin.jvm.internal.Intrinsics;

import app.files.ListOperation;

import logging.SdkLogger;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class IrrelevantDirectoriesFilter implements ListOperation {

    public final ArrayList sessionIds;

    public IrrelevantDirectoriesFilter(ArrayList arrayList) {
        this.sessionIds = arrayList;
    }

    @Override
    public final Object execute(Object obj) {
        OldSpansDirectory input = (OldSpansDirectory) obj;
        ArrayList arrayList = this.sessionIds;
        Intrinsics.checkNotNullParameter(input, "directory");
        Iterable files = input.getFiles();
        ArrayList result = new ArrayList();
        for (Object obj2 : files) {
            Object obj3 = obj2;
            Object it = obj3;
            // Matching uses ArrayList.contains, that is equals, with a linear scan per directory.
            // An empty id list keeps every directory, and each file must be a SessionDirectory or
            // the cast throws.
            if (!arrayList.contains(((SessionDirectory) it).sessionId)) {
                result.add(obj3);
            }
        }
        StringBuilder sb = new StringBuilder("[Monitoring] Deduced irrelevant directories ");
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(result, 10));
        Iterator it2 = result.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            } else {
                names.add(((SessionDirectory) it2.next()).sessionId);
            }
        }
        sb.append(names);
        SdkLogger.verbose(sb.toString(), "IBG-SR");
        return result;
    }
}
