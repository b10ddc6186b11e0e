package enums

/**
 * The view modes read from XML attributes are enum constants kept as ints: constant k (0-based)
 * is the int k + 1, so 0 never stands for a constant.
 */
object EnumOrdinals {

    /** The ints of all [count] constants, in declaration order: 1..count. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The declaration position of the constant kept as [value]. */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}

/** The same numbering, as LandingContinueButton reads its type attribute. */
object EnumCodes {

    /** The ints of all [count] constants, in declaration order: 1..count. */
    @JvmStatic
    fun codes(count: Int): IntArray = EnumOrdinals.values(count)
}
