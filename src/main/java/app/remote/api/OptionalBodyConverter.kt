package app.remote.api

import app.request.c0
import app.retrofit.coroutines.b0_2
import app.retrofit.coroutines.f_2
import java.lang.reflect.Type

/**
 * Wraps the converter retrofit resolves for the same type and annotations.
 */
class OptionalBodyConverter(
    retrofit: b0_2,
    factory: OptionalBodyConverterFactory,
    type: Type,
    annotations: Array<Annotation>
) : f_2<c0, Any?> {

    val delegate: f_2<c0, Any?>

    init {
        delegate = retrofit.c(factory, type, annotations)
    }

    // Empty bodies yield null instead of being passed to the next converter
    override fun a(value: c0): Any? {
        val c = value
        // Only a length of exactly 0 skips the delegate; any other value is passed on.
        return if (c.a() != 0L) {
            delegate.a(c)
        } else null
    }
}
