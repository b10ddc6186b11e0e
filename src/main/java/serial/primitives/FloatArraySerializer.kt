/*
 * FloatArray serializer for kotlinx.serialization, built on PrimitiveArraySerializer with
 * FloatSerializer elements. Decoding wraps the starting array in a FloatArrayBuilder and appends
 * each decoded float at count. Encoding writes the first size elements in index order.
 */
package serial.primitives

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(FloatSerializer) {

    override fun getSize(obj: Any): Int = (obj as FloatArray).size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Any, checkIndex: Boolean) {
        val value = decoder.decodeFloatElement(descriptor, index)
        val b = builder as FloatArrayBuilder
        // The no-argument ensureCapacity is inherited from PrimitiveArrayBuilder. The write below
        // needs a free slot at count, and values land in arrival order, not at index.
        b.ensureCapacity()
        b.buffer[b.count++] = value
    }

    override fun toBuilder(obj: Any): Any {
        val v = obj as FloatArray
        return FloatArrayBuilder(v)
    }

    override fun empty(): Any = FloatArray(0)
    override fun writeContent(encoder: CompositeEncoder, value: Any, size: Int) {
        val v = value as FloatArray
        repeat(size) { i ->
            encoder.encodeFloatElement(descriptor, i, v[i])
        }
    }

}
