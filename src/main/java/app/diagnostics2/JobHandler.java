/*
 * Declares three callbacks: an int-keyed stop check, intent handling and job start.
 */
package app.diagnostics2;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {
    boolean isStopping(int param);

    void handleIntent(Intent intent);

    void onStartJob(JobParameters jobParameters);
}
