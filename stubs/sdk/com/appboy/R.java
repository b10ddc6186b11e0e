// Stand-in for the Braze (Appboy) SDK's R class: as in a real build, its ids are the app's merged ids.
package com.appboy;

public final class R {
    public static final class id {
        public static final int icon = com.app.tgtg.R.id.icon;
        public static final int title = com.app.tgtg.R.id.title;
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = com.app.tgtg.R.string.common_google_play_services_unknown_issue;
    }
}
