/*
 * Collects analytics events as "name params" strings in arrival order; d is synchronized so adds
 * from several threads do not collide.
 */
package X4;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps analytics events as breadcrumbs for crash reports.
 */
public final class BreadcrumbAnalyticsEventReceiver implements X7.AnalyticsEventReceiver {
    public final List<String> breadcrumbs = new ArrayList<>();

    @Override
    public synchronized void d(String name, Bundle params) {
        this.breadcrumbs.add(name + " " + params);
    }
}
