/*
 * Sets the alert banner text once per run from the current time: a countdown to the start, then a
 * countdown to the end, then an ended message. It reads the clock, turns both remaining spans into
 * whole seconds and lets MainView.formatCountdown build the text from the given string resources.
 * run itself schedules nothing further.
 */
package app.main;

import com.app.tgtg.R;
import com.app.tgtg.customview.AlertBanner;

import app.util.DateFormatter;

import java.util.concurrent.TimeUnit;

public final class BannerCountdownRunnable implements Runnable {
    public final long startMillis;
    public final long endMillis;
    public final MainView mainView;
    public final String startTime;
    public final String endTime;

    @Override
    public final void run() {
        long startMillis = this.startMillis;
        long endMillis = this.endMillis;
        MainView mainView = this.mainView;
        String startTime = this.startTime;
        String endTime = this.endTime;
        long now = DateFormatter.now();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // toSeconds truncates, so 999 ms left becomes 0 and counts as already reached; with now at
        // 10:00:00 and start at 10:05:00 this gives 300.
        long secondsUntilStart = unit.toSeconds(startMillis - now);
        long secondsUntilEnd = unit.toSeconds(endMillis - now);
        // The start check comes first, so the end countdown is never shown before the start; the
        // end branch passes -1 where the start branch passes a date resource.
        if (secondsUntilStart > 0L) {
            ((AlertBanner) mainView.findCachedViewById(R.id.alertBanner))
                    .setBannerText(mainView.formatCountdown(secondsUntilStart, startTime, R.string.banner_collection_starts_at_xx_today,
                    R.string.banner_collection_starts_at_xx_tomorrow, R.string.banner_collection_starts_at_xx_date,
                    R.string.banner_collection_starts_in, R.string.banner_collection_starts_in_one_minute));
        } else if (secondsUntilEnd > 0L) {
            ((AlertBanner) mainView.findCachedViewById(R.id.alertBanner))
                    .setBannerText(mainView.formatCountdown(secondsUntilEnd, endTime, R.string.banner_collection_ends_at_today,
                    R.string.banner_collection_ends_at_tomorrow, -1, R.string.banner_collection_ends_in,
                    R.string.banner_collection_ends_in_one_minute));
        } else {
            AlertBanner banner = (AlertBanner) mainView.findCachedViewById(R.id.alertBanner);
            String string = mainView.getResources().getString(R.string.banner_collection_ended_at,
                    DateFormatter.formatTime(mainView.getContext(), endTime));
            banner.setBannerText(string);
        }
    }

    public BannerCountdownRunnable(long startMillis, long endMillis, MainView mainView, String startTime, String endTime) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.mainView = mainView;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
