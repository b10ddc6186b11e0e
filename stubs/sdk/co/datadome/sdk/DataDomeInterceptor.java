// Stand-in for the DataDome SDK (not served): an OkHttp interceptor that passes each request on unchanged.
package co.datadome.sdk;

import android.app.Application;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Response;

public class DataDomeInterceptor implements Interceptor {
    public DataDomeInterceptor(Application application, DataDomeSDK.Builder builder) { }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
