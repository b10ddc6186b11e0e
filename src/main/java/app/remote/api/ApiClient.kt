package app.remote.api

import android.app.Application
import android.os.Build
import android.util.Log
import co.datadome.sdk.DataDomeInterceptor
import co.datadome.sdk.DataDomeSDK
import com.app.tgtg.model.remote.Server
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.serialization.json.Json
import okhttp3.ConnectionSpec
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient(
    retryOnConnectionFailure: Boolean
) {

    val api: ApiService

    /**
     * application and dataDomeBuilder must be assigned on the companion before construction; they
     * are passed on as they are.
     */
    init {
        // The three timeouts share one value; R8 folded it into the shrunk helper, so it is not
        // recoverable from the build.
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retryOnConnectionFailure)

        val dataDomeInterceptor = DataDomeInterceptor(
            application,
            dataDomeBuilder
        )
        // Added before ImpressionEvent, so it comes first in the interceptor list.
        builder.addInterceptor(dataDomeInterceptor)

        val impressionEvent = ImpressionEvent()
        builder.addInterceptor(impressionEvent)

        // The default Server is stored on the companion and reused by later instances.
        if (server == null) {
            server = Server()
        }

        // Must run before build() so the TLS settings reach the built client.
        TlsCompat.configureTls(builder)

        val client = builder.build()

        val json = Json(builderAction = JsonSettings)
        val mediaType = "application/json".toMediaType()

        // baseUrl must end in "/": ".../api/" passes, ".../api" throws. The optional-body
        // factory is registered ahead of the scalar and JSON converters so empty bodies are
        // handled before those run; the built-in converters and call adapters are added by build().
        val retrofit = Retrofit.Builder()
            .baseUrl(server!!.url)
            .client(client)
            .addConverterFactory(OptionalBodyConverterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(json.asConverterFactory(mediaType))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // create() checks that ApiService is a non-generic interface; every call on the returned
        // proxy is routed through this retrofit.
        api = retrofit.create(ApiService::class.java)
    }

    companion object {
        var retryCount: Int = 0

        var application: Application? = null

        var dataDomeBuilder: DataDomeSDK.Builder? = null

        var instance: ApiClient? = null

        var fallbackInstance: ApiClient? = null

        var server: Server? = null

        private const val TIMEOUT_SECONDS = 30L
    }

    object TlsCompat {

        // Enables TLS 1.2 on devices below API 22
        fun configureTls(builder: OkHttpClient.Builder) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    val factory = TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm()
                    )
                    // A null KeyStore selects the platform's default trust store.
                    factory.init(null as KeyStore?)

                    val trustManagers = factory.trustManagers
                    // Exactly one X509TrustManager is required; anything else throws and lands in
                    // the catch below.
                    check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                        "Unexpected default trust managers:" + Arrays.toString(
                            trustManagers
                        )
                    }
                    val trustManager = trustManagers[0] as X509TrustManager

                    val sslContext = SSLContext.getInstance("TLSv1.2")
                    // Null arguments select the default key managers, trust managers and random
                    // source.
                    sslContext.init(null, null, null)
                    val sslSocketFactory = sslContext.socketFactory
                    builder.sslSocketFactory(TlsSocketFactory(sslSocketFactory), trustManager)

                    val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .allEnabledCipherSuites()
                        .build()

                    // The TLS 1.2 spec is listed first; COMPATIBLE_TLS and CLEARTEXT follow.
                    builder.connectionSpecs(listOf(cs, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
                } catch (e: Exception) {
                    Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", e)
                }
            }
        }
    }
}
