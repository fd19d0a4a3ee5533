/*
 * Static helpers in two groups: one copies a ReportData's logs, console logs, file attachments and
 * user attributes into a Report and shared collectors, and the other computes image target sizes.
 * For sizing, getResizedDimensions resolves each axis through getDimensionOrDefault, clamps it to
 * fixed limits, and packs width and height into one long. getScaleFactor gives the ratio a FIT or
 * FILL scale type calls for.
 */
package app.util;

import android.net.Uri;
import attachments.FileAttachment;
import app.core.LogCollector;
import app.errors.UnreachableCaseException;
import kotlin.jvm.internal.Intrinsics;
import app.logs.LogExporter;
import app.pool.MapPool;
import app.session.SessionAttributes;
import app.size.DimensionValue;
import app.size.Dimensions;
import app.size.FixedDimension;
import app.size.ScaleType;
import app.dispatch4.ApplicationState;
import app.telemetry.Report;
import app.telemetry.ReportData;
import app.telemetry.ReportHelper;
import app.wrapper.FeatureState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public abstract class InstabugUtils {

    /**
     * Keys and values must be Strings or the casts throw ClassCastException; each entry is put
     * into MapPool, and the result is whatever SessionAttributes.serialize returns after those
     * puts.
     */
    public static String logAttributes(HashMap attributes) {
        Iterator iterator = attributes.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            MapPool.put((String) entry.getKey(), (String) entry.getValue());
        }

        return SessionAttributes.serialize();
    }

    public static void populateUserData(Report report, ReportData reportData) {
        // A null report skips all work, including log collection; a non-null report with a null
        // reportData throws at the next field access.
        if (report == null) {
            return;
        }

        ArrayList resources = reportData.logs;
        // The report's logs are only merged when the collector already holds a list.
        if (LogCollector.getInstance().logs != null) {
            LogCollector.getInstance().logs.addAll(resources);
        }

        ApplicationState applicationState = ApplicationState.getInstance();

        String token = applicationState.getAppToken();
        report.appToken = token;

        ArrayList cList =  reportData.consoleLogs;
        // Console logs already stored for this report id come first; a missing list is replaced by
        // an empty one so the loop can append.
        LinkedList lList = ReportHelper.getConsoleLogs(report.reportId);

        if (lList == null) {
            lList = new LinkedList();
        }

        Iterator consoleLogIterator = cList.iterator();

        // Each non-null entry is added to lList; a null entry is logged and skipped.
        while (consoleLogIterator.hasNext()) {
            Object obj = consoleLogIterator.next();

            if (obj != null) {
                lList.add(obj);
                continue;
            }
            try {
                throw null;
            } catch (Throwable e) {
                ErrorLogger.logError("IBG-Core", "couldn't add user console logs", e);
            }
        }

        report.consoleLogs = lList;

        Map attachments = reportData.fileAttachments;
        Iterator attachmentIterator = attachments.entrySet().iterator();

        while (attachmentIterator.hasNext()) {
            // Each entry maps a Uri to its file name, and each one becomes a FileAttachment handed
            // to the bridge call.
            Map.Entry entry = (Map.Entry) attachmentIterator.next();
            Uri ui = (Uri) entry.getKey();
            String fileName = (String) entry.getValue();
            FileAttachment attachment = new FileAttachment(ui, 2, fileName);
            InstabugBridge.run("Instabug.addFileAttachment", attachment);
        }

        ThemeUtils.getFeatureState("USER_DATA");
        FeatureState userdataFState = FeatureState.ENABLED;
        HashMap userAttrs = reportData.userAttributes;
        // Stores the serialized attribute string produced by logAttributes, not the map itself.
        report.userAttributes = logAttributes(userAttrs);

        // Logs are exported only when the INSTABUG_LOGS feature state equals ENABLED, the value
        // held in userdataFState.
        if (ThemeUtils.getFeatureState("INSTABUG_LOGS") == userdataFState) {
            report.logs = LogExporter.exportLogs();
        }
    }

    /**
     * A fixed dimension returns its own value; any other dimension gives a sentinel chosen by the
     * scale type, Integer.MAX_VALUE for FIT and Integer.MIN_VALUE for FILL.
     */
    public static int getDimensionOrDefault(DimensionValue dimensionValue, ScaleType scaleType) {
        if (dimensionValue instanceof FixedDimension) {
            FixedDimension fixedDimension = (FixedDimension) dimensionValue;
            final var tmp = fixedDimension.value;
            return tmp;
        } else {
            switch (scaleType) {
                case FIT:
                    return Integer.MAX_VALUE;
                case FILL:
                    return Integer.MIN_VALUE;
                default:
                    // Scale types other than FIT and FILL are rejected here and in getScaleFactor.
                    throw new UnreachableCaseException(17);
            }
        }
    }

    public static double getScaleFactor(int dstWidth, int dstHeight, int srcWidth, int srcHeight, ScaleType scaleType) {
        // A zero source size yields infinity or NaN rather than throwing, since this is
        // double division.
        double widthFactor = (double) dstWidth / (double) srcWidth;
        double heightFactor = (double) dstHeight / (double) srcHeight;
        switch (scaleType) {
            case FIT:
                // FIT takes the smaller ratio, e.g. source 400x200 into 100x100 gives ratios 0.25
                // and 0.5, so 0.25.
                return Math.min(widthFactor, heightFactor);
            case FILL:
                // FILL takes the larger ratio, so 400x200 into 100x100 gives 0.5, scaling to
                // 200x100 and overflowing the width.
                return Math.max(widthFactor, heightFactor);
            default:
                throw new UnreachableCaseException(17);
        }
    }

    public static long getResizedDimensions(int srcWidth, int srcHeight, Dimensions dstDimensions, ScaleType scaleType, Dimensions outputDimensionLimits) {
        int targetWidth;
        int targetHeight;
        // Dimensions.NONE is matched by equality, and the source size is then used unchanged on
        // both axes.
        if (Intrinsics.areEqual(dstDimensions, Dimensions.NONE)) {
            targetWidth = srcWidth;
            targetHeight = srcHeight;
        } else {
            targetWidth = InstabugUtils.getDimensionOrDefault(dstDimensions.width, scaleType);
            targetHeight = InstabugUtils.getDimensionOrDefault(dstDimensions.height, scaleType);
        }

        // A target is clamped only when the limit is fixed and SizeUtils.isUnbounded does not
        // report the target as unbounded; limits only lower a value, never raise it.
        if (outputDimensionLimits.width instanceof FixedDimension && !SizeUtils.isUnbounded(targetWidth)) {
            FixedDimension widthLimit = (FixedDimension) outputDimensionLimits.width;
            if (targetWidth > widthLimit.value) {
                targetWidth = widthLimit.value;
            }
        }

        if (outputDimensionLimits.height instanceof FixedDimension && !SizeUtils.isUnbounded(targetHeight)) {
            FixedDimension heightLimit = (FixedDimension) outputDimensionLimits.height;
            if (targetHeight > heightLimit.value) {
                targetHeight = heightLimit.value;
            }
        }

        // Width goes in the high 32 bits and height in the low 32; the mask keeps a negative
        // height from sign-extending over the width, e.g. 100x50 packs to 429496729650.
        return (long) targetWidth << 32 | (long) targetHeight & 4294967295L;
    }
}
