package app.encoding

class AsciiEncoder : com.bumptech.glide.manager.g, jg.w_2, oj.c_2 {

    override fun d(context: oj.d_2) {
    val builder = StringBuilder()
    // Reserve the first character for the length field
    builder.append(0.toChar())
    while (context.c()) {
        val c = context.b()
        context.f += 1
        builder.append(c)

        val mode = md.a_2.K(context.a, context.f, ENCODING_MODE)
        if (mode != ENCODING_MODE) { // Leave this encodation as soon as the look-ahead picks another one
            context.g_3 = 0
            break
        }
    }

    val dataCount = builder.length - 1
    val currentSize = context.a() + dataCount + 1
    context.d(currentSize)

    // The length field is filled in only when more input remains or h.b is larger than
    // currentSize. Otherwise the placeholder zero stays.
    val pad: Boolean = (context.h.b - currentSize > 0)
    if (context.c() || pad) {
        // Lengths up to 249 take one character, and 250 to 1555 take two. For example, 300 gives
        // 249 + 1 = 250 followed by 300 % 250 = 50. The largest, 1555, gives 255 and 55.
        if (dataCount <= 249) {
            builder.setCharAt(0, dataCount.toChar())
        } else if (dataCount <= 1555) {
            builder.setCharAt(0, (249 + (dataCount / 250)).toChar())
            builder.insert(1, (dataCount % 250).toChar())
        } else {
            throw IllegalStateException("Message length not in valid ranges: " + dataCount)
        }
    }

    for (i in 0 until builder.length) {
        context.e(rand(context.a(), builder, i))
    }
}

    override fun x(): Any = gg.b_2()

    override fun c() {}

    /**
     * Scrambles the character at [i] with the pseudo-random value for the next codeword position.
     */
    private fun rand(lastCodewordPosition: Int, builder: StringBuilder, i: Int): Char {
        val messageCharAt: Char = builder[i]
        val pseudoRandomIxPosition: Int = (lastCodewordPosition + 1)
        // For position 1 this gives 149 % 255 + 1 = 150, so 'A' (65) becomes 215. For position 2
        // it gives 298 % 255 + 1 = 44. Sums above 255 wrap by subtracting 256.
        val pseudoRandomValue2: Int = 149 * pseudoRandomIxPosition % 255 + 1
        val value: Int = messageCharAt.code + pseudoRandomValue2
        val value2: Int = (if (value > 255) value - 256 else value)
        return value2.toInt().toChar()
    }

    companion object {
        // Encodation mode written by this encoder
        private const val ENCODING_MODE: Int = 5
    }
}
