// Stand-in for the open-source licences screen: a plain Activity with a title.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;

public class OssLicensesMenuActivity extends Activity {
    private static String title;

    public static void setActivityTitle(String activityTitle) { title = activityTitle; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (title != null) setTitle(title);
    }
}
