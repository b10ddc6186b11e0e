package app.remote.api

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Wraps the converter retrofit resolves for the same type and annotations.
 */
class OptionalBodyConverter(
    retrofit: Retrofit,
    factory: OptionalBodyConverterFactory,
    type: Type,
    annotations: Array<Annotation>
) : Converter<ResponseBody, Any?> {

    val delegate: Converter<ResponseBody, Any?>

    init {
        delegate = retrofit.nextResponseBodyConverter(factory, type, annotations)
    }

    // Empty bodies yield null instead of being passed to the next converter
    override fun convert(value: ResponseBody): Any? {
        val c = value
        // A length of 0, or an unknown length with no bytes to read, skips the delegate.
        return if (c.contentLength() != 0L && !(c.contentLength() == -1L && c.source().exhausted())) {
            delegate.convert(c)
        } else null
    }
}
