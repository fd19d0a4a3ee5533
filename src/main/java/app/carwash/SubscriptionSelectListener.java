package app.carwash;

import com.torlarel.app.model.SubscriptionData;

/**
 * Reports either the chosen package or an error message.
 */
public interface SubscriptionSelectListener {
    void onError(String str);

    void onPackageSelected(SubscriptionData.Packages packages);
}
