package app.remote.api

import android.app.Application
import android.os.Build
import android.util.Log
import co.datadome.sdk.DataDomeInterceptor
import co.datadome.sdk.DataDomeSDK
import com.app.tgtg.model.remote.Server
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.security.KeyStore
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import app.request.e0
import app.request.i_2
import app.request.r_2
import app.request.t_2
import app.request.v_2
import app.retrofit.coroutines.a0_2
import app.retrofit.coroutines.b0_2
import app.retrofit.coroutines.s
import app.retrofit.coroutines.w_2
import xo.k_2

class ApiClient(
    retryOnConnectionFailure: Boolean
) {

    val api: ApiService

    /**
     * application and dataDomeBuilder must be assigned on the companion before construction; they
     * are passed on as they are.
     */
    init {
        HashSet<Any>()
        val builder = v_2.a_2()

        builder.u = tm.b_2.b(TimeUnit.SECONDS)
        builder.w = tm.b_2.b(TimeUnit.SECONDS)
        builder.v = tm.b_2.b(TimeUnit.SECONDS)
        builder.f = retryOnConnectionFailure

        val dataDomeInterceptor = DataDomeInterceptor(
            application,
            dataDomeBuilder
        )
        // Added before ImpressionEvent, so it comes first in the interceptor list.
        builder.c.add(dataDomeInterceptor)

        val impressionEvent = ImpressionEvent()
        builder.c.add(impressionEvent)

        val optionalBodyConverterFactory = OptionalBodyConverterFactory()
        val platform = w_2.c

        val converterFactories = mutableListOf<vo.f_2.a_2>()
        val callAdapterFactories = mutableListOf<vo.c_2.a_2>()

        // The default Server is stored on the companion and reused by later instances.
        if (server == null) {
            server = Server()
        }

        val baseUrl = server!!.url
        Objects.requireNonNull(baseUrl, "baseUrl == null")
        val parsedUrl = r_2.a_2()
        parsedUrl.e(null, baseUrl)
        val httpUrl = parsedUrl.a()

        val pathSegments = httpUrl.f
        // A trailing slash leaves an empty last segment: ".../api/" passes, ".../api" throws.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $httpUrl")
        }

        // Must run before v_2(builder) so the TLS settings reach the built client.
        TlsCompat.configureTls(builder)

        val client = v_2(builder)

        // Registered ahead of k_2 and the JSON converter so empty bodies are handled before those
        // run.
        converterFactories.add(optionalBodyConverterFactory)
        converterFactories.add(k_2())

        val json = md.a_2.c(JsonSettings)
        val mediaType = t_2.a_2.a("application/json")
        converterFactories.add(vj.b_2(mediaType, vj.d_2.a_2(json)))

        callAdapterFactories.add(wo.g())

        // Adapter order: wo.g() first, then the platform ones, with the default factory last.
        val callbackExecutor = platform.a()
        val adapters = ArrayList<vo.c_2.a_2>(callAdapterFactories)
        val defaultCallAdapterFactory = vo.h_2(callbackExecutor)
        val allAdapters = if (platform.a) {
            listOf(vo.e_2.a, defaultCallAdapterFactory)
        } else {
            listOf(defaultCallAdapterFactory)
        }
        adapters.addAll(allAdapters)

        // Capacity is one built-in converter, the registered ones, and one more when platform.a is
        // set.
        val converters = ArrayList<vo.f_2.a_2>(1 + converterFactories.size + if (platform.a) 1 else 0)
        // The built-in converter comes before every registered factory.
        converters.add(vo.a_2())
        converters.addAll(converterFactories)
        converters.addAll(
            if (platform.a) listOf(s.a) else emptyList()
        )

        val retrofit = b0_2(
            client,
            httpUrl,
            Collections.unmodifiableList(converters),
            Collections.unmodifiableList(adapters)
        )

        if (!ApiService::class.java.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }

        // The service interface and all its super-interfaces must not be generic
        val check = ArrayDeque<Class<*>>(1)
        check.add(ApiService::class.java)
        while (!check.isEmpty()) {
            val current = check.removeFirst()
            if (current.typeParameters.isNotEmpty()) {
                val sb = StringBuilder("Type parameters are unsupported on ").append(current.name)
                if (current != ApiService::class.java) {
                    sb.append(" which is an interface of ").append(ApiService::class.java.name)
                }
                throw IllegalArgumentException(sb.toString())
            }
            // Super-interfaces are queued too, so every ancestor is checked, not only ApiService.
            Collections.addAll(check, *current.interfaces)
        }

        // When retrofit.f is set, each non-static method goes through retrofit.b now; default
        // methods are skipped only when plat.a is set.
        if (retrofit.f) {
            val plat = w_2.c
            for (method in ApiService::class.java.declaredMethods) {
                if (!(plat.a && method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                    retrofit.b(method)
                }
            }
        }

        // Every call on the proxy is routed through a0_2 bound to this retrofit.
        val apiService = Proxy.newProxyInstance(
            ApiService::class.java.classLoader,
            arrayOf(ApiService::class.java),
            a0_2(retrofit)
        )

        api = apiService as ApiService
    }

    companion object {
        var retryCount: Int = 0

        var application: Application? = null

        var dataDomeBuilder: DataDomeSDK.Builder? = null

        var instance: ApiClient? = null

        var fallbackInstance: ApiClient? = null

        var server: Server? = null
    }

    object TlsCompat {

        // Enables TLS 1.2 on devices below API 22
        fun configureTls(builder: v_2.a_2) {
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
                    builder.a(TlsSocketFactory(sslSocketFactory), trustManager)

                    val specBuilder = i_2.a_2(i_2.e)
                    specBuilder.f(e0.TLS_1_2)
                    require(specBuilder.a) { "no cipher suites for cleartext connections" }
                    specBuilder.b = null
                    val cs = specBuilder.a()

                    // The TLS 1.2 spec is listed first; i_2.f and i_2.g follow.
                    val specs = mutableListOf<i_2>()
                    specs.add(cs)
                    specs.add(i_2.f)
                    specs.add(i_2.g)

                    val newList = Collections.unmodifiableList(specs)
                    // builder.x is cleared only when the spec list actually changes.
                    if (newList != builder.p) {
                        builder.x = null
                    }
                    builder.p = tm.b_2.x(newList)
                } catch (e: Exception) {
                    Log.e("OkHttpTLSCompat", "Error while setting TLS 1.2", e)
                }
            }
        }
    }
}
