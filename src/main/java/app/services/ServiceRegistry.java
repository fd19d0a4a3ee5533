/*
 * Exposes two singleton instances as static constants, giving callers one fixed access point for
 * each.
 */
package app.services;

import app.feed.discounts.FeedProviders;
import app.feed.discounts.SurveyUsageChecker;

public abstract class ServiceRegistry {
    public static final FeedProviders firstService = FeedProviders.INSTANCE;
    public static final SurveyUsageChecker secondService = SurveyUsageChecker.INSTANCE;
}
