/*
 * Growable float buffer for decoding. count marks how many slots are filled and starts at the
 * wrapped array's length, so new values are appended after existing ones. build trims the buffer
 * to count.
 */
package serial.primitives

import kotlin.math.max

class FloatArrayBuilder(
    var buffer: FloatArray,
) : PrimitiveArrayBuilder<FloatArray>() {
    var count: Int

    init {
        count = buffer.size
        ensureCapacity(10)
    }

    override val size: Int
        get() = count

    override fun build() = buffer.copyOf(count)

    override fun ensureCapacity(i: Int) {
        if (buffer.size < i) {
            // Grows to double the size, or straight to i if that is larger: a buffer of 10 asked
            // for 11 becomes 20, while an empty buffer asked for 10 becomes 10.
            val newSize = max(buffer.size * 2, i)
            buffer = buffer.copyOf(newSize)
        }
    }
}
