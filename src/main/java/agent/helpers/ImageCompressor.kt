/*
 * Shrinks an image file in place. It reads the image's dimensions, picks a power-of-two sample
 * size, decodes a reduced bitmap and overwrites the same file with it as a JPEG at quality 100. It
 * returns the same File on success, and null for a null file, an undecodable image or any
 * exception.
 */
package agent.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class ImageCompressor {
    companion object {
        fun compressImage(file: File?): File? {
            if (file == null) {
                return null
            }
            try {
                // Decode image size
                val options: BitmapFactory.Options = BitmapFactory.Options()
                // A bounds-only decode fills outWidth and outHeight without allocating pixels, so
                // bmp is null here.
                options.inJustDecodeBounds = true
                options.inSampleSize = 6
                var fis:FileInputStream = FileInputStream(file)
                val bmp: Bitmap? = BitmapFactory.decodeStream(fis,null, options)
                fis.close()

                // Find the correct scale value. It should be the power of 2.
                val REQUIRED_SIZE: Int = 75
                var width_tmp: Int = options.outWidth
                var height_tmp: Int = options.outHeight
                var scale: Int = 1
                // Doubles scale while halving again would keep both sides at least 75 px: a
                // 1000x800 image stops at scale 8, giving about 125x100.
                while (true) {
                    if ((width_tmp / scale / 2 < REQUIRED_SIZE)
                            || (height_tmp / scale / 2 < REQUIRED_SIZE)
                    ) {
                        break
                    }
                    scale *= 2
                }

                // Decode with inSampleSize
                val o2: BitmapFactory.Options = BitmapFactory.Options()
                o2.inSampleSize = scale

                fis = FileInputStream(file)
                val bitmap: Bitmap? = BitmapFactory.decodeStream(fis, null, o2)
                fis.close()
                if (bitmap == null) {
                    return null
                }
                file.createNewFile()
                // Truncates the original file before the smaller JPEG is written into it.
                val outStream:FileOutputStream = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                outStream.close()
                return file
            } catch (e: Exception){
            }
            return null
        }

    }
}
