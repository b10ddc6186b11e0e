package app.encoding

/**
 * The state one DataMatrix encodation step works on: the message with the read position, the
 * codewords written so far and the capacity of the symbol chosen for them. [AsciiEncoder.d] reads
 * and writes it.
 */
interface EncoderContext {
    /** Index of the next message character to encode. */
    var pos: Int

    /** The message character at [pos]. */
    val currentChar: Char

    /** Number of codewords written so far. */
    val codewordCount: Int

    /** Data capacity, in codewords, of the symbol picked by the last [updateSymbolInfo]. */
    val dataCapacity: Int

    fun hasMoreCharacters(): Boolean

    /** Picks the smallest symbol that holds [len] data codewords. */
    fun updateSymbolInfo(len: Int)

    fun writeCodeword(codeword: Char)

    /** Asks that the next step encode in [encoding] (0 = ASCII). */
    fun signalEncoderChange(encoding: Int)

    /** The encodation that suits the message best from [pos] on, starting out in [currentMode]. */
    fun lookAheadTest(currentMode: Int): Int
}
