/*
 * Growable UShortArray buffer for decoding. count starts at the wrapped array's length, so new
 * values are appended after existing ones. The init call guarantees capacity of at least ten.
 */
package serial.primitives

import kotlin.math.max

@OptIn(ExperimentalUnsignedTypes::class)
class ShortArrayBuilder(
    var buffer: UShortArray,
) : PrimitiveArrayBuilder<UShortArray>() {
    var count: Int

    init {
        count = buffer.size
        ensureCapacity(10)
    }

    override val size: Int
        get() = count

    override fun build(): UShortArray {
        // The copy trims spare capacity: a count of 3 in a buffer of 10 yields three elements.
        val tmp = buffer.copyOf(count)
        return tmp
    }

    override fun ensureCapacity(i: Int) {
        if (buffer.size < i) {
            val newSize = max(buffer.size * 2, i)
            buffer = buffer.copyOf(newSize)
        }
    }
}
