/*
 * Attaches a repro screenshot file and copies repro interaction data onto a crash report, each
 * only when that report's repro configuration allows it. Both methods choose the configuration the
 * same way: flagged reports use Features.getFlagged(), others the service locator's. Both catch
 * any Throwable and hand it, with a message prefix, to N2_2.I, so a failure here never reaches the
 * crash-handling caller.
 */
package app.clips.ui2;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.internal.measurement.N2_2;
import tasks.ReproConfigurations;
import app.di.ServiceLocator;
import core.features.Features;
import incident.CrashReport;
import java.io.File;
import app.providers.PrefsFactory;
import app.telemetry.Report;
import app.telemetry.ReproStepType;
import lang.Pair2;
import instabug.util.FileLocator;
import instabug.util.SafeLazy;

public abstract class CrashReproHelper {

    public static void addReproScreenshots(CrashReport report, Context context) {
        try {
            ReproConfigurations reproConfig;
            // Flagged reports read their repro settings from the flagged feature set instead of
            // the service locator.
            if (report.flagged) {
                reproConfig = Features.getFlagged();
            } else {
                SafeLazy allFeatures = Features.all;
                reproConfig = ServiceLocator.getReproConfigurations();
            }

            if (!reproConfig.isEnabled()) return;

            ServiceLocator serviceLocator = ServiceLocator.instance;
            File directory = PrefsFactory.getCrashPrefs().getDirectory();
            // Without a crash prefs directory there is nothing to resolve the file against, so no
            // attachment is added.
            if (directory == null) return;

            // result.first is the attachment location as a URI string and result.second a Boolean
            // passed as the attachment's third argument; a null location ends the method without
            // attaching anything.
            Pair2 result = FileLocator.resolve(context, report.id, report.getFileName(context), directory);
            String pathUri = (String) result.first;
            if (pathUri == null) return;

            report.attachments.addAttachment(
                    Uri.parse(pathUri),
                    ReproStepType.VISUAL_USER_STEPS,
                    (Boolean) result.second
            );
        } catch (Throwable throwable) {
            N2_2.I(throwable,
                    new StringBuilder("Error while adding Repro screenshots attachment to crash incident: "), throwable, 0);
        }
    }

    public static void updateReproInteractions(CrashReport report) {
        try {
            Report incidentReport = report.report;
            // Interactions are written into report.report, so a report without one has nothing to
            // update.
            if (incidentReport == null) return;

            ReproConfigurations config;
            if (report.flagged) {
                config = Features.getFlagged();
            } else {
                SafeLazy allFeatures = Features.all;
                config = ServiceLocator.getReproConfigurations();
            }

            if (!config.isInteractionsEnabled()) return;

            // Assignment replaces whatever interactions the report already held with the current
            // repro prefs value.
            incidentReport.interactions = PrefsFactory.getReproPrefs().getInteractions();
        } catch (Throwable throwable) {
            N2_2.I(throwable,
                    new StringBuilder("Error while updating Repro interactions in crash incident: "), throwable, 0);
        }
    }
}
