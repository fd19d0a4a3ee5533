/*
 * Formats a timestamp for feature request screens. English locales get relative wording (just now,
 * or minutes, hours or days ago) for times less than a week old. Everything else gets the locale's
 * medium date.
 */
package app.featurerequest.ui;

import app.wrapper.AppContextProvider;

import android.content.Context;

import com.instabug.featuresrequest.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.util.StringResolver;

public abstract class RelativeDateFormatter {
  public static String formatRelativeDate(Context context, long timestamp) {
    Date date = new Date(timestamp);
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    Locale locale = Locale.getDefault();
    // Relative wording is only used for English; other languages get the plain date.
    if (locale.getISO3Language().equals(Locale.ENGLISH.getISO3Language())) {
      Date now = new Date();
      // All four differences come from the same now, so the checks below run from smallest unit to
      // largest; a future timestamp gives a negative difference and reads as just now.
      long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(now.getTime() - date.getTime());
      long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(now.getTime() - date.getTime());
      long diffHoures = TimeUnit.MILLISECONDS.toHours(now.getTime() - date.getTime());
      long diffDays = TimeUnit.MILLISECONDS.toDays(now.getTime() - date.getTime());

      if (diffSeconds < 60) {
        return StringResolver.getString(AppContextProvider.resolve(context), R.string.feature_request_str_just_now, context, null);
      } else if (diffMinutes < 60) {
        // For example, 90 minutes ago fails the minute check and gives 1 hour, so the hours plural
        // is used with quantity 1; the int cast picks the plural form and the long fills the text.
        return context.getResources().getQuantityString(R.plurals.instabug_feature_rq_str_minutes_ago, (int) diffMinutes, diffMinutes);
      } else if (diffHoures < 24) {
        return context.getResources().getQuantityString(R.plurals.instabug_feature_rq_str_hours_ago, (int) diffHoures, diffHoures);
      } else if (diffDays < 7) {
        return context.getResources().getQuantityString(R.plurals.instabug_feature_rq_str_days_ago, (int) diffDays, diffDays);
      }
    }
    // This is reached for non-English locales and for anything seven or more days old.
    return dateFormat.format(date);
  }
}
