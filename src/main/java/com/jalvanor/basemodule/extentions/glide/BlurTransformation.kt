/*
 * Glide transformation that first shrinks the image by sampling. It then blurs the image with two
 * passes of a running-sum box filter, rows first and then columns, averaging each channel
 * separately. The output bitmap comes from Glide's pool at the scaled size. Radius and sampling go
 * into the disk cache key, so different blur settings are cached apart.
 */
package com.jalvanor.basemodule.extentions.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Box blur of the image scaled by sampling; the radius (in pixels of the scaled image) is capped
 * at 25.
 */
class BlurTransformation(radius: Int, private val sampling: Float) : BitmapTransformation() {
    /**
     * The clamp keeps the window width d between 3 and 51 pixels.
     */
    private val radius = radius.coerceIn(1, 25)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // At least 1, so even a tiny sampling gives a valid bitmap; for example, 400 pixels wide
        // at 0.25 gives 100.
        val w = (toTransform.width * sampling).toInt().coerceAtLeast(1)
        val h = (toTransform.height * sampling).toInt().coerceAtLeast(1)
        val pixels = IntArray(w * h)
        Bitmap.createScaledBitmap(toTransform, w, h, true).getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        // The first pass walks each row (h lines of length w) into tmp. The second walks each
        // column back into pixels.
        blur(pixels, tmp, h, w) { line, i -> line * w + i }
        blur(tmp, pixels, w, h) { line, i -> i * w + line }
        val out = pool.get(w, h, Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    private fun blur(src: IntArray, dst: IntArray, lines: Int, len: Int, at: (Int, Int) -> Int) {
        val d = 2 * radius + 1
        val sum = IntArray(4)
        fun add(p: Int, sign: Int) {
            // Adds or subtracts the four 8-bit channels of a packed pixel to or from the running
            // sums.
            for (c in 0..3) sum[c] += sign * (p ushr (c * 8) and 255)
        }
        for (line in 0 until lines) {
            sum.fill(0)
            // Fills a window of d samples centred on index 0, with positions outside the line
            // clamped to the edge pixel.
            for (k in -radius..radius) add(src[at(line, k.coerceIn(0, len - 1))], 1)
            for (i in 0 until len) {
                var v = 0
                // Each channel sum divided by d is at most 255, so the repacked channels never
                // overlap.
                for (c in 0..3) v = v or (sum[c] / d shl (c * 8))
                dst[at(line, i)] = v
                // Slides the window one step. The pixel entering at i+radius+1 is added and the
                // one leaving at i-radius is removed, both clamped to the line.
                add(src[at(line, minOf(i + radius + 1, len - 1))], 1)
                add(src[at(line, maxOf(i - radius, 0))], -1)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("BlurTransformation$radius$sampling".toByteArray())
    }
}
