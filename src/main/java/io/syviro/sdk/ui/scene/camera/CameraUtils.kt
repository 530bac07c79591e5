/*
 * Decodes, resizes, letterboxes, rotates and saves camera images as bitmaps. saveBitmapToFile and
 * both fitCenterWithFill overloads run their bitmap work in post order on one shared daemon worker
 * thread and hand results back through mainHandler, while the other methods run synchronously on
 * the caller's thread. A file is first decoded with getBitmapForSize, whose result covers the
 * target size, and then fit inside the target with a centering matrix; that matrix's translation
 * gives the width of the bars to paint. EXIF orientation decides how a decoded image is rotated
 * upright, and processPicture loads a photo through Glide, mirrors front-camera shots and draws an
 * optional overlay with black bars.
 */
package io.syviro.sdk.ui.scene.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import android.util.SparseArray

import androidx.exifinterface.media.ExifInterface

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flurgle.camerakit.Size

import io.syviro.sdk.internal.util.transformations.MirrorTransformation

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.ExecutionException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object CameraUtils {

    private const val TAG = "CameraUtils"

    /**
     * Worker handler to run bitmap work off the main thread
     */
    private val workerHandler =  HandlerThread("CameraUtilWorkerThread").apply {
        isDaemon = true
        start()
    }.let { Handler(it.looper) }

    /**
     * To post result to main thread
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds two keys, 90 and 0, that map to the same 810 by 1440 dimensions in swapped order.
     */
    private val targetSizeMap = SparseArray<Size>().apply {
        put(90, Size(810, 1440))
        put(0, Size(1440, 810))
    }

    /**
     * Writes a PNG on the worker thread and reports on the main thread, so the caller returns
     * before the file exists. PNG is lossless, so the quality value 100 has no effect.
     */
    fun saveBitmapToFile(bitmap: Bitmap, file: File, callback: ((Boolean) -> Unit)? = null) {
        // The callback gets the compress result, or false when writing throws an IOException.
        workerHandler.post {
            var outputStream: OutputStream? = null
            try {
                // A missing directory or unwritable path throws FileNotFoundException here, which
                // is an IOException, so the callback gets false.
                outputStream = FileOutputStream(file)
                val saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                callback?.run { mainHandler.post { this(saved) } }
            } catch (exception: IOException) {
                Log.e(TAG, "Failed to save bitmap")
                callback?.run { mainHandler.post { this(false) } }
            } finally {
                outputStream?.close()
            }
        }
    }

    /**
     * Only the bounds are decoded on the calling thread. When the size already matches, the full
     * decode and the callback also run there, synchronously; otherwise the callback runs later on
     * the main thread.
     */
    fun fitCenterWithFill(file: File, width: Int, height: Int, fill: Paint, callback: (Bitmap) -> Unit) {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(file.absolutePath, options)
        if(options.outWidth == width && options.outHeight == height) {
            // file is the same size as required. Return bitmap directly without creating a new one
            callback(BitmapFactory.decodeFile(file.absolutePath))
            return
        }
        workerHandler.post {
            // The returned bitmap covers width by height in both dimensions, or is the unscaled
            // file when the file is no larger than the target, so the centering matrix below
            // scales it to fit inside.
            val bitmap = getBitmapForSize(file, width, height)
            // CENTER keeps the aspect ratio and centers the result, leaving equal gaps on one
            // axis. For example, 1000x500 into 800x800 scales by 0.8 to 800x400, giving ty = 200
            // and tx = 0.
            val matrix = Matrix().apply { setRectToRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER) }
            val mat = FloatArray(9)
            matrix.getValues(mat)
            val tx = mat[Matrix.MTRANS_X]
            val ty = mat[Matrix.MTRANS_Y]
            val result = Bitmap.createBitmap(width, height, bitmap.config)
            val canvas = Canvas(result)
            // Filtering is off, so pixels are sampled without smoothing while scaling.
            canvas.drawBitmap(bitmap, matrix, Paint().apply { isAntiAlias = false; isFilterBitmap = false })
            // The decoded source is no longer needed once drawn into result, so its memory is
            // freed right away.
            bitmap.recycle()
            // CENTER leaves a gap on at most one axis, so only one pair of bars is painted. In the
            // 800x800 example, rows 0 to 200 and 600 to 800 are filled.
            if (tx > 0) {
                canvas.drawRect(0f, 0f, tx, height.toFloat(), fill)
                canvas.drawRect(width - tx, 0f, width.toFloat(), height.toFloat(), fill)
            } else if (ty > 0) {
                canvas.drawRect(0f, 0f, width.toFloat(), ty, fill)
                canvas.drawRect(0f, height - ty, width.toFloat(), height.toFloat(), fill)
            }
            mainHandler.post { callback(result) }
        }
    }

    /**
     * Same letterboxing as the file overload, but the source is not recycled because the caller
     * owns it. When the size matches, the callback gets the very same instance, synchronously.
     */
    fun fitCenterWithFill(source: Bitmap, width: Int, height: Int, fill: Paint, callback: (Bitmap) -> Unit) {
        if(source.width == width && source.height == height) {
            // bitmap is the same size as required. Return it directly without creating a new one
            callback(source)
            return
        }
        workerHandler.post {
            val matrix = Matrix().apply { setRectToRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER) }
            val mat = FloatArray(9)
            matrix.getValues(mat)
            val tx = mat[Matrix.MTRANS_X]
            val ty = mat[Matrix.MTRANS_Y]
            val result = Bitmap.createBitmap(width, height, source.config)
            val canvas = Canvas(result)
            canvas.drawBitmap(source, matrix, Paint().apply { isAntiAlias = false; isFilterBitmap = false })
            if (tx > 0) {
                canvas.drawRect(0f, 0f, tx, height.toFloat(), fill)
                canvas.drawRect(width - tx, 0f, width.toFloat(), height.toFloat(), fill)
            } else if (ty > 0) {
                canvas.drawRect(0f, 0f, width.toFloat(), ty, fill)
                canvas.drawRect(0f, height - ty, width.toFloat(), height.toFloat(), fill)
            }
            mainHandler.post { callback(result) }
        }

    }

    /**
     * This method calculates the matrix to create the filled bitmap in [fitCenterWithFill]
     * This is useful when creating rendering bitmap on different surface.
     */
    fun getMatrix(source: Bitmap, width: Int, height: Int, xPercentage: Float, yPercentage: Float): Matrix {
        if(source.width == width && source.height == height) {
            return Matrix()
        }
        // Cross-multiplying compares aspect ratios without division. A source wider than the
        // target is scaled to the target height, otherwise to the target width, so the image
        // covers the target rather than fitting inside it.
        if(source.width * height > width * source.height) {
            val scaleFactor = height / source.height.toFloat()
            return Matrix().apply {
                // For a 200x100 source into 100x100, the scale is 1 and translateX = 100 - 200 *
                // xPercentage, so 0.5 gives 0 and 1 gives -100 before the half-pixel shift.
                val translateX = (width - source.width * scaleFactor * xPercentage)
                val translateY = 0f
                setScale(scaleFactor, scaleFactor)
                // Both axes get an extra half-pixel offset after scaling.
                postTranslate(translateX + 0.5f, translateY + 0.5f)
            }
        } else {
            val scaleFactor = width / source.width.toFloat()
            val translateX = 0f
            val translateY = (height - source.height * scaleFactor * yPercentage)
            return Matrix().apply {
                setScale(scaleFactor, scaleFactor)
                postTranslate(translateX + 0.5f, translateY + 0.5f)
            }
        }
    }

    /**
     * Reads only the header, then returns options ready for a real decode, with inJustDecodeBounds
     * cleared and outWidth and outHeight still holding the raw size.
     */
    fun getBitmapFactoryOptions(bytes: ByteArray, reqWidth: Int, reqHeight: Int): BitmapFactory.Options {
        var inSampleSize = 1
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth


        // Images already within the requested size keep inSampleSize 1.
        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight
                    && halfWidth / inSampleSize >= reqWidth) {
                // For 4000x3000 with 1000x750 requested, the halves are 2000x1500: 1 passes, 2
                // passes (1000 >= 1000 and 750 >= 750), and 4 fails, leaving inSampleSize 4 and a
                // 1000x750 decode.
                inSampleSize *= 2
            }
        }
        return options.apply {
            inJustDecodeBounds = false
            this.inSampleSize = inSampleSize
        }
    }

    fun getBitmapForSize(file: File, targetWidth: Int, targetHeight: Int): Bitmap {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(file.absolutePath, options)

        val originalWidth = options.outWidth
        val originalHeight = options.outHeight
        // Only when the file fits in both dimensions is it decoded unscaled; the image is never
        // enlarged in that case.
        if(targetWidth >= originalWidth && targetHeight >= originalHeight) {
            return BitmapFactory.decodeFile(file.absolutePath)
        }
        // The smaller ratio is truncated, so decoding never drops below the target on either axis.
        // For 4000x3000 into 810x1440, the ratios are 4.94 and 2.08, which gives 2. A ratio below
        // 1 gives 0, which the decoder treats as no subsampling.
        val inSampleSize =  min(originalWidth/ targetWidth.toFloat(), originalHeight / targetHeight.toFloat()).toInt()

        var bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply {
            this.inSampleSize = inSampleSize
        })
        // The larger factor makes the result cover the target. Continuing the example, a 2000x1500
        // decode gives max(0.405, 0.96) = 0.96, so the bitmap becomes 1920x1440.
        val matrixScaleFactor = max(targetWidth / bitmap.width.toFloat(), targetHeight / bitmap.height.toFloat())
        val width = bitmap.width * matrixScaleFactor
        val height = bitmap.height * matrixScaleFactor
        bitmap = Bitmap.createScaledBitmap(bitmap, width.toInt(), height.toInt(), false)
        return bitmap
    }

    @JvmStatic
    @Throws(IOException::class)
    fun jpgToBmp(out: File, data: ByteArray): Boolean {
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(out)
            val bmp = BitmapFactory.decodeByteArray(data, 0, data.size)
            return bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        } catch (e: Throwable) {
            return false
        } finally {
            outputStream?.close()
        }
    }

    @JvmStatic
    fun correctRotation(file: File, options: BitmapFactory.Options? = null) : Bitmap? {
        try {
            val src = FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
            val exif = ExifInterface(file.absolutePath)
            val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    0)
            var rotationAngle = 0
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270
            if (rotationAngle != 0) {
                val width = src!!.width
                val height = src.height

                val matrix = Matrix()
                matrix.postRotate(rotationAngle.toFloat())

                // With filtering on, createBitmap returns a new bitmap whose width and height are
                // swapped for 90 and 270 degrees.
                return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true)
            }
            return src
        } catch (e: IOException) {
            return null
        }
    }
    @JvmStatic
    fun correctRotation(bytes: ByteArray, facing: Int, options: BitmapFactory.Options? = null) : Bitmap {
        var rotationAngle = 0
        try {
            val inputStream = ByteArrayInputStream(bytes)
            val exif = ExifInterface(inputStream)
            val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    0)
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270
        } catch (e: IOException) { /* Do nothing and let rotation be 0 degrees */ }
        val src = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        if (rotationAngle != 0) {
            val matrix = Matrix()
            matrix.postRotate(rotationAngle.toFloat())
            return Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
        }
        return src
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun processPicture(context: Context, bytes: ByteArray, facing: Int, overlayFile: File? = null): Bitmap {
        val glide = Glide.with(context)
        val options = RequestOptions()
        // 1 is the front camera
        if (facing == 1) options.transform(MirrorTransformation())
        // Glide loads the photo for an 810x1440 target with mirroring applied, and the overlay is
        // then painted onto this same bitmap.
        val bitmap: Bitmap = glide.asBitmap().load(bytes).apply(options).submit(810, 1440).get()
        overlayFile?.run {
            val targetSize = PointF(bitmap.width.toFloat(), bitmap.height.toFloat())
            val canvas = Canvas(bitmap)

            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                inSampleSize = 1
            }
            // Only the overlay's bounds are read here to build the matrix; this options value
            // shadows the Glide one above.
            BitmapFactory.decodeFile(absolutePath, options)
            // For a 810x1440 photo and a 1080x1080 overlay, the scale is 0.75, giving 810x810 and
            // ty = 315.
            val matrix = Matrix().apply {
                setRectToRect(RectF(0f, 0f, options.outWidth.toFloat(), options.outHeight.toFloat()),
                        RectF(0f, 0f, targetSize.x, targetSize.y), Matrix.ScaleToFit.CENTER)
            }
            val overlayTarget = glide.asBitmap().load(overlayFile).submit()
            canvas.drawBitmap(overlayTarget.get(), matrix, null)
            // Clearing comes after the draw because Glide may reuse the overlay bitmap once it is
            // released.
            glide.clear(overlayTarget)
            val mat = FloatArray(9)
            matrix.getValues(mat)
            val tx = mat[Matrix.MTRANS_X]
            val ty = mat[Matrix.MTRANS_Y]
            val blackPaint = Paint().apply { style = Paint.Style.FILL; color = Color.BLACK }
            // Paints black over the parts of the photo that the overlay does not reach. In the
            // example, rows 0 to 315 and 1125 to 1440 are covered.
            if (tx > 0) {
                canvas.drawRect(0f, 0f, tx, targetSize.y, blackPaint)
                canvas.drawRect(targetSize.x - tx, 0f, targetSize.x, targetSize.y, blackPaint)
            } else if (ty > 0) {
                canvas.drawRect(0f, 0f, targetSize.x, ty, blackPaint)
                canvas.drawRect(0f, targetSize.y - ty, targetSize.x, targetSize.y, blackPaint)
            }
        }
        return bitmap
    }

    /**
     * Maps EXIF rotate values to degrees and returns 0 for any other orientation or when EXIF
     * cannot be read.
     */
    private fun getRotationAngle(data: ByteArray, facing: Int): Int {
        var rotationAngle = 0
        try {
            val inputStream = ByteArrayInputStream(data)
            val exif = ExifInterface(inputStream)
            val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    0)
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270
        } catch (e: IOException) { /* Do nothing and let rotation be 0 degrees */ }
        return rotationAngle
    }

    /**
     * Builds a rotation about the origin and then shifts the result back into positive
     * coordinates.
     */
    private fun getRotationMatrix(rotationAngle: Int, facing: Int, width: Int, height: Int): Matrix {
        Log.d(TAG, "rotationAngle = $rotationAngle, facing = $facing")
        val matrix = Matrix().apply {
            postRotate(rotationAngle.toFloat())
        }
        // Maps the far corner through the rotation alone, so the absolute values give the rotated
        // extents. For 640x480 at 90 degrees, (640, 480) maps to (-480, 640).
        var mapValues = floatArrayOf(width.toFloat(), height.toFloat())
        matrix.mapPoints(mapValues)
        if (rotationAngle == 90) {
            // A 90-degree turn puts x in -height..0, so shifting by height brings it to 0..height;
            // at 270 degrees, y is shifted by width in the same way.
            matrix.postTranslate(height.toFloat(), 0f)
        } else if (rotationAngle == 270) {
            matrix.postTranslate(0f, width.toFloat())
        }
        // 1 is the front camera
        if (facing == 1) {
            // Mirrors horizontally about the center of the rotated image. In the 640x480 example,
            // the pivot is (240, 320).
            matrix.postScale(-1f, 1f, abs(mapValues[0]) / 2f, abs(mapValues[1]) / 2f)
        }
        return matrix
    }
}
