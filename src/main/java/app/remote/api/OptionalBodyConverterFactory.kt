/*
 * Answers every response type with an OptionalBodyConverter, passing itself so Retrofit can find
 * the converter registered after this factory.
 */
package app.remote.api

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class OptionalBodyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return OptionalBodyConverter(retrofit, this, type, annotations)
    }
}
