package sm

import java.io.IOException
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink

/*
 *  Content bytes with an optional media type
 */
abstract class z_2 {
    companion object {
        @JvmStatic
        fun c(contentType: MediaType?, content: String): RequestBody {
            var charset: Charset = Charsets.UTF_8
            var mediatype = contentType
            if (contentType != null) {
                val resolvedCharset = contentType.charset(null);
                if (resolvedCharset == null) {
                    // Without a charset the content is encoded as UTF-8; an unparsable type is dropped
                    mediatype = try {
                        // Stating utf-8 in the type keeps it in line with the UTF-8 bytes produced
                        // below.
                        "$contentType; charset=utf-8".toMediaType()
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    charset = resolvedCharset
                }
            }

            // The bytes use the type's own charset when it names one, and UTF-8 otherwise.
            val bytes = content.toByteArray(charset)
            return bytes.toRequestBody(mediatype, 0, bytes.size)
        };
    }

    /**
     * Returns the media type of this body.
     */
    abstract fun b(): MediaType?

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
    abstract fun d(sink: BufferedSink)
}
