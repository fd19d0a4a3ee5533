package app.carwash;

import com.torlarel.app.model.SubscriptionData;

/**
 * Reports either the chosen package or a website to open (a package's payment configuration page).
 */
public interface SubscriptionSelectListener {
    void onWebsiteSelected(String url);

    void onPackageSelected(SubscriptionData.Packages packages);
}
