package app.remote.api

import app.request.c0
import app.retrofit.coroutines.b0_2
import app.retrofit.coroutines.f_2
import java.lang.reflect.Type

class OptionalBodyConverterFactory : f_2.a_2() {

    override fun b(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: b0_2
    ): f_2<c0, *>? {
        // Never returns null, so it accepts every type and annotation set.
        return OptionalBodyConverter(retrofit, this, type, annotations)
    }
}
