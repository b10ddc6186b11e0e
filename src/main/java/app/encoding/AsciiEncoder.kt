package app.encoding

/**
 * Stateless: the DI graph keeps one instance as the module the core, store and default-instance
 * providers take. [d] is the Base256 encodation step of a DataMatrix encoder.
 */
class AsciiEncoder {

    fun d(context: EncoderContext) {
    val builder = StringBuilder()
    // Reserve the first character for the length field
    builder.append(0.toChar())
    while (context.hasMoreCharacters()) {
        val c = context.currentChar
        context.pos += 1
        builder.append(c)

        val mode = context.lookAheadTest(ENCODING_MODE)
        if (mode != ENCODING_MODE) { // Leave this encodation as soon as the look-ahead picks another one
            context.signalEncoderChange(0)
            break
        }
    }

    val dataCount = builder.length - 1
    val currentSize = context.codewordCount + dataCount + 1
    context.updateSymbolInfo(currentSize)

    // The length field is filled in only when more input remains or the capacity is larger than
    // currentSize. Otherwise the placeholder zero stays.
    val pad: Boolean = (context.dataCapacity - currentSize > 0)
    if (context.hasMoreCharacters() || pad) {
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
        context.writeCodeword(rand(context.codewordCount, builder, i))
    }
}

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
