package okhttp3

import java.io.File
import okio.BufferedSink
import okio.ByteString
import okio.source
import okhttp3.internal.checkOffsetAndCount

abstract class a0_2 {
  /** Returns the content type for this body. */
  abstract fun b(): MediaType?

  /**
   * Returns the number of bytes that will be written to `sink` in a call to [g].
   */
  abstract fun a(): Long

  open fun f(): Boolean {
    return false
  }

  open fun e(): Boolean {
    return false
  }

  /** Writes the content of this request to `sink`. */
  abstract fun g(sink: BufferedSink)

  companion object {
    // JvmStatic lets Java callers use this on the class; it only forwards to [b].
    @JvmStatic
    fun c(
      contentType: MediaType?,
      file: File
    ): a0_2 {
      return b(contentType, file)
    }

    fun b(
      contentType: MediaType?,
      file: File
    ): a0_2 {
      return file.a(contentType)
    }

    fun c(
      contentType: MediaType?,
      content: ByteString
    ): a0_2 {
      return content.d(contentType)
    }

    @JvmStatic
    fun d(
      contentType: MediaType?,
      string: ByteString
    ): a0_2 {
      return c(contentType, string)
    }

    /**
     * Returns a new request body that transmits the content of `file`.
     */
    fun File.a(contentType: MediaType?): a0_2 {
      return object : a0_2() {
        override fun b(): MediaType? = contentType

        /**
         * The file's length is read on each call, not when the body is built, so it follows later
         * changes to the file.
         */
        override fun a(): Long = length()

        override fun g(sink: BufferedSink) {
          // use closes the opened source after the write, even when the write throws.
          this@a.source().use { sink.writeAll(it) }
        }
      }
    }

    /**
     * Returns a new request body that transmits the content of the bytes.
     */
    fun ByteString.d(contentType: MediaType?): a0_2 {
      return object : a0_2() {
        override fun b(): MediaType? = contentType

        override fun a(): Long = this@d.size.toLong()

        override fun g(sink: BufferedSink) {
          sink.write(this@d)
        }
      }
    }

    /**
     * Returns a new request body that transmits the content of the byte array, starting at offset and
     * continuing for the next byteCount bytes.
     */
    fun ByteArray.e(
        contentType: MediaType? = null,
        offset: Int = 0,
        byteCount: Int = size
    ): a0_2 {
      checkOffsetAndCount(size.toLong(), offset.toLong(), byteCount.toLong())
      // The array is held by reference, so changes made to it before [g] runs are what gets
      // written.
      return object : a0_2() {
        override fun b(): MediaType? = contentType

        // Reports byteCount rather than the array size, matching the slice written in [g].
        override fun a(): Long = byteCount.toLong()

        override fun g(sink: BufferedSink) {
          sink.write(this@e, offset, byteCount)
        }
      }
    }
  }
}
