package com.torlarel.app.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlarel.app.R;
import com.torlarel.app.model.StatisticsData;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The tags row of an offer: the time left until it starts or ends (child R.id.time) and how many
 * of its uses are spent (child R.id.usage).
 */
public class TagsView extends LinearLayout {

    private TextView time;
    private TextView usage;

    public TagsView(Context context) {
        super(context);
    }

    public TagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        time = findViewById(R.id.time);
        usage = findViewById(R.id.usage);
    }

    /**
     * "Starts in" (pending) or "Ends in", then days when there are any and hh:mm:ss, e.g.
     * (false, 93784000) gives "Ends in 1d 02:03:04".
     */
    public static String formatTimeLeft(boolean pending, long millis) {
        long left = Math.max(millis, 0L);
        long days = TimeUnit.MILLISECONDS.toDays(left);
        long hours = TimeUnit.MILLISECONDS.toHours(left) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60;
        String clock = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        return (pending ? "Starts in " : "Ends in ") + (days > 0 ? days + "d " : "") + clock;
    }

    /**
     * Shows the time to the next start or stop when there is one, and the uses spent when the
     * offer has a limit; no statistics hides both.
     */
    public void bindStatistics(StatisticsData statisticsData) {
        if (time == null || usage == null) {
            time = findViewById(R.id.time);
            usage = findViewById(R.id.usage);
        }
        if (statisticsData == null) {
            time.setVisibility(View.GONE);
            usage.setVisibility(View.GONE);
            return;
        }
        long now = System.currentTimeMillis();
        long next = statisticsData.getNextEventTime(now);
        if (next > now) {
            boolean pending = statisticsData.getLockedOutFromTimeState(now) == StatisticsData.STATE_LOCKED;
            time.setText(formatTimeLeft(pending, next - now));
            time.setVisibility(View.VISIBLE);
        } else {
            time.setVisibility(View.GONE);
        }
        if (statisticsData.getMaxLimit() > 0) {
            usage.setText(String.format(Locale.US, "Used %d of %d", statisticsData.getTimesUsed(),
                    statisticsData.getMaxLimit()));
            usage.setVisibility(View.VISIBLE);
        } else {
            usage.setVisibility(View.GONE);
        }
    }
}
