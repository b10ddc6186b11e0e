/*
 * UShortArray serializer built on PrimitiveArraySerializer. Each element travels as a signed short
 * through inline element encoding and decoding. Decoding appends to a ShortArrayBuilder at count.
 */
package serial.primitives

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

@OptIn(ExperimentalUnsignedTypes::class)
object ShortArraySerializer : PrimitiveArraySerializer<UShort, UShortArray, ShortArrayBuilder>(UShortSerializer) {
    override fun getSize(obj: Any): Int {
        return (obj as UShortArray).size
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Any, checkIndex: Boolean) {
        // toUShort keeps the sixteen bits, so a decoded -1 becomes 65535.
        val value = decoder.decodeInlineElement(descriptor, index).decodeShort().toUShort()
        val b = builder as ShortArrayBuilder
        b.ensureCapacity()
        b.buffer[b.count++] = value
    }

    override fun toBuilder(obj: Any): Any {
        val v = obj as UShortArray
        return ShortArrayBuilder(v)
    }

    override fun empty(): Any = UShortArray(0)
    /**
     * toShort reverses that mapping, so 65535 is written as -1 and round-trips to the same value.
     */
    override fun writeContent(encoder: CompositeEncoder, value: Any, size: Int) {
        val v = value as UShortArray
        repeat(size) { i ->
            encoder.encodeInlineElement(descriptor, i).encodeShort(v[i].toShort())
        }
    }

}
