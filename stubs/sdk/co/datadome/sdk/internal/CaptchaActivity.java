// Stand-in for the DataDome SDK (not served): the captcha screen, which shows nothing and closes.
package co.datadome.sdk.internal;

import android.app.Activity;
import android.os.Bundle;

public class CaptchaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
