package okhttp3

import java.io.File
import okio.ByteString

abstract class a0_2 {
  /** Returns the content type for this body. */
  abstract fun b(): v_2?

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
  abstract fun g(sink: je.f_2)

  companion object {
    // JvmStatic lets Java callers use this on the class; it only forwards to [b].
    @JvmStatic
    fun c(
      contentType: v_2?,
      file: File
    ): a0_2 {
      return b(contentType, file)
    }

    fun b(
      contentType: v_2?,
      file: File
    ): a0_2 {
      return file.a(contentType)
    }

    fun c(
      contentType: v_2?,
      content: ByteString
    ): a0_2 {
      return content.d(contentType)
    }

    @JvmStatic
    fun d(
      contentType: v_2?,
      string: ByteString
    ): a0_2 {
      return c(contentType, string)
    }

    /**
     * Returns a new request body that transmits the content of `file`.
     */
    fun File.a(contentType: v_2?): a0_2 {
      return object : a0_2() {
        override fun b(): v_2? = contentType

        /**
         * The file's length is read on each call, not when the body is built, so it follows later
         * changes to the file.
         */
        override fun a(): Long = length()

        override fun g(sink: je.f_2) {
          // use closes the opened source after the write, even when the write throws.
          je.n_2.e(this@a).use { sink.B(it) }
        }
      }
    }

    /**
     * Returns a new request body that transmits the content of the bytes.
     */
    fun ByteString.d(contentType: v_2?): a0_2 {
      return object : a0_2() {
        override fun b(): v_2? = contentType

        override fun a(): Long = this@d.E().toLong()

        override fun g(sink: je.f_2) {
          sink.h0(this@d)
        }
      }
    }

    /**
     * Returns a new request body that transmits the content of the byte array, starting at offset and
     * continuing for the next byteCount bytes.
     */
    fun ByteArray.e(
        contentType: v_2? = null,
        offset: Int = 0,
        byteCount: Int = size
    ): a0_2 {
      ae.b_2.h(size.toLong(), offset.toLong(), byteCount.toLong())
      // The array is held by reference, so changes made to it before [g] runs are what gets
      // written.
      return object : a0_2() {
        override fun b(): v_2? = contentType

        // Reports byteCount rather than the array size, matching the slice written in [g].
        override fun a(): Long = byteCount.toLong()

        override fun g(sink: je.f_2) {
          sink.write(this@e, offset, byteCount)
        }
      }
    }
  }
}
