/*
 * Supplies images for Html text in a TextView. It returns an empty placeholder drawable at once
 * and lets Glide load the real image in the background. The URL's extension chooses a GIF target
 * or a bitmap target. When the image arrives, the target sizes it, puts it into the placeholder
 * and re-sets the TextView's own text, so the new bounds take effect. A width or height of 0 means
 * the size comes from the image.
 */
package com.jalvanor.ai.common.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jalvanor.ai.common.utils.html.UrlDrawable

class GlideImageGetter(val mTextView: TextView, var width: Int = 0, var height: Int = 0) : Html.ImageGetter {
    override fun getDrawable(url: String): Drawable {
        val urlDrawable = UrlDrawable()
        // 使用Glide进行加载
        if (isGif(url)) {
            Glide.with(mTextView.context).asGif().load(url).into(GifTarget(urlDrawable, width, height))
        } else {
            Glide.with(mTextView.context).asBitmap().load(url).into(BitmapTarget(urlDrawable, width, height))
        }

        // The placeholder is returned while still empty; Html lays it out with its current bounds
        // until a target fills it.
        return urlDrawable
    }

    /**
     * 是否是gif
     */
    private fun isGif(path: String): Boolean {
        val i = path.lastIndexOf('.')
        // Only the text after the last dot counts, in any case: "a/b.Gif" is a GIF, while a path
        // with no dot, or with a dot only at index 0, is not.
        return if (i > 0) {
            "GIF" == path.substring(i + 1).toUpperCase()
        } else false
    }

    /**
     * 缩放位图分辨率
     */
    fun imageScale(bitmap: Bitmap, dst_w: Int, dst_h: Int): Bitmap? {
        val src_w = bitmap.width
        val src_h = bitmap.height
        val matrix = Matrix()
        // The x and y factors are independent, so the aspect ratio is not kept: 200x100 scaled to
        // 100x100 gives factors 0.5 and 1.0.
        val scale_w = dst_w.toFloat() / src_w
        val scale_h = dst_h.toFloat() / src_h
        matrix.postScale(scale_w, scale_h)
        return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true)
    }

    private inner class GifTarget(private val urlDrawable: UrlDrawable, var width: Int, var height: Int) : SimpleTarget<GifDrawable>() {

        override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
            if (this.width == 0) {
                this.width = resource.intrinsicWidth
            }
            if (this.height == 0) {
                this.height = resource.intrinsicHeight
            }

            val rect = Rect(0,0,this.width, this.height)
            resource.bounds=rect
            urlDrawable.bounds=(rect)
            urlDrawable.drawable=(resource)
            // 设置回调以刷新GIF动画
            resource.callback = mTextView
            resource.start()
            //调用TextView的setText()方法，将图片显示到TextView中
            mTextView.text=(mTextView.text)
            mTextView.invalidate()
        }
    }

    private inner class BitmapTarget(private val urlDrawable: UrlDrawable, var width: Int, var height: Int) : SimpleTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (this.width == 0) {
                this.width = resource.width
            }
            if (this.height == 0) {
                // The height keeps the source aspect ratio for the chosen width: a 400x300 bitmap
                // with width 200 gives 300/400*200 = 150.
                this.height = (resource.height.toDouble() / 1.0 / resource.width.toDouble() * this.width).toInt()
            }

            var bitmap = imageScale(resource, this.width, this.height)
            bitmap= bitmap?:resource
            val bitmapDrawable= BitmapDrawable(mTextView.context.resources,bitmap)
            val rect = Rect(0,0,this.width,this.height)
            bitmapDrawable.bounds=rect
            urlDrawable.bounds=rect
            urlDrawable.drawable=bitmapDrawable
            // 重新设置文本，使新加载的图片显示出来
            mTextView.text=(mTextView.text)
            mTextView.invalidate()
        }
    }
}
