package sm

import java.io.IOException
import java.nio.charset.Charset

/*
 *  Content bytes with an optional media type
 */
abstract class z_2 {
    companion object {
        @JvmStatic
        fun c(contentType: t_2?, content: String): y_2 {
            var charset: Charset = Charsets.UTF_8
            var mediatype = contentType
            if (contentType != null) {
                val resolvedCharset = contentType.a(null);
                if (resolvedCharset == null) {
                    // Without a charset the content is encoded as UTF-8; an unparsable type is dropped
                    mediatype = try {
                        // Stating utf-8 in the type keeps it in line with the UTF-8 bytes produced
                        // below.
                        t_2.a_2.a("$contentType; charset=utf-8")
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    charset = resolvedCharset
                }
            }

            // The bytes use the type's own charset when it names one, and UTF-8 otherwise.
            val bytes = content.toByteArray(charset)
            tm.b_2.c(bytes.size.toLong(), 0, bytes.size.toLong())
            return y_2(mediatype, bytes, bytes.size, 0)
        };
    }

    /**
     * Returns the media type of this body.
     */
    abstract fun b(): t_2?

    /**
     * Returns the number of bytes written by [d], or -1 if that count is
     * unknown.
     */
    @Throws(IOException::class)
    open fun a(): Long {
        return -1
    }

    /**
     * Writes the content to `sink`.
     */
    @Throws(IOException::class)
    abstract fun d(sink: en.e_2)
}
