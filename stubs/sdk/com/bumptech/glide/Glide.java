// Stand-in for Glide (not served): a small loader. Glide.with(..).load(url)..into(view) fetches the
// image over OkHttp on a background thread, decodes it with BitmapFactory and sets it on the main thread.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.OkHttpClient;

public class Glide {
    private static Glide glide;
    final OkHttpClient client = new OkHttpClient();
    final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "glide-stand-in");
        t.setDaemon(true);
        return t;
    });

    static synchronized Glide get() {
        if (glide == null) glide = new Glide();
        return glide;
    }

    public static RequestManager with(Context context) { return new RequestManager(get(), null, null, context); }

    public static RequestManager with(Activity activity) { return with((Context) activity); }

    public static RequestManager with(Fragment fragment) { return with(fragment.requireContext()); }

    public static RequestManager with(View view) { return with(view.getContext()); }
}
