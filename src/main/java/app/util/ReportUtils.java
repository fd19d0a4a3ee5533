/*
 * Helpers for report objects. They build requests with optional arguments and wipe a report's
 * collected logs. They also merge captured data into a report by appending console lines and
 * dispatching one attachment event per file.
 */
package app.util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import attachments.FileAttachment;
import callbacks.Callback;
import errors.ErrorLogger;
import kotlin.collections.CollectionsKt;
import app.telemetry.Report;
import app.telemetry.ReportData;
import requests.Request;
import requests.SimpleRequest;
import kotlin.jvm.internal.Intrinsics;
import transport.Endpoint;
import transport.RequestBody;
import transport.StoreLocatorLambda;

public abstract class ReportUtils {
    /**
     * Bits 1 and 2 of the mask are ignored, and the last constructor argument is always null. With
     * mask 12, both the string and the callback become null whatever was passed.
     */
    public static Request newRequest$default(StoreLocatorLambda storeLocatorLambda, RequestBody requestBody, String str, Callback callback, int i) {
        // mask bits 4 and 8 reset the optional arguments to null
        if ((i & 4) != 0) {
            str = null;
        }
        if ((i & 8) != 0) {
            callback = null;
        }
        return new Request(storeLocatorLambda, requestBody, str, callback, null);
    }

    /**
     * Leaves the report with empty JSON arrays and empty log lists. A null list stays null, and a
     * list that rejects clear is replaced by a new ArrayList.
     */
    public static final void resetReport(Report report) {
        Intrinsics.checkNotNullParameter(report, "<this>");
        report.eventsJson = "[]";
        report.logsJson = "[]";
        List list = report.consoleLogs;
        if (list != null) {
            try {
                list.clear();
            } catch (UnsupportedOperationException unused) {
                report.consoleLogs = new ArrayList();
            }
        }
        List list2 = report.extraLogs;
        if (list2 != null) {
            try {
                list2.clear();
            } catch (UnsupportedOperationException unused2) {
                report.extraLogs = new ArrayList();
            }
        }
        report.historyJson = "[]";
    }

    public static final void mergeReport(Report report, ReportData reportData) {
        ArrayList consoleLog = reportData.consoleLog;
        Intrinsics.checkNotNullExpressionValue(consoleLog, "report.consoleLog");
        // Only the first 10 console lines are copied, so 15 incoming lines add 10, placed after
        // any lines the report already holds.
        ArrayList arrayList = new ArrayList(CollectionsKt.take(consoleLog, 10));
        List list2 = report.consoleLogs;
        if (list2 == null) {
            list2 = new ArrayList();
        }
        list2.addAll(arrayList);
        report.consoleLogs = list2;
        HashMap fileAttachments = reportData.fileAttachments;
        Intrinsics.checkNotNullExpressionValue(fileAttachments, "report.fileAttachments");
        // Each attachment becomes a FileAttachment of the URI and its string value. It is
        // dispatched under the fixed event name, in the map's iteration order.
        for (Map.Entry entry : (Set<Map.Entry>) fileAttachments.entrySet()) {
            Uri uri = (Uri) entry.getKey();
            String str = (String) entry.getValue();
            EventDispatcher.dispatch("Instabug.addFileAttachment", new FileAttachment(uri, 2, str));
        }
    }

    public static SimpleRequest newSimpleRequest(Endpoint endpoint, RequestBody requestBody) {
        return new SimpleRequest(endpoint, requestBody, null);
    }
}
