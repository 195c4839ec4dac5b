/*
 * Subclasses call checkPermissionAndShowChooseDialog. After the camera permission is granted or
 * answered, a bottom dialog offers camera, album or cancel. Each choice starts another activity
 * for a result. onActivityResult then writes the returned image to a new JPEG named by the current
 * time and passes its path to the overridable onObtainPhoto. The camera choice checks the
 * permission again when tapped; the album choice asks for none here.
 */
package com.jalvanor.ai.common.base

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.jalvanor.ai.R
import com.jalvanor.ai.databinding.DialogChoosePhotoBinding
import com.jalvanor.basemodule.utils.centerToast
import java.io.File

/**
 * Lets the user take a photo or pick one from the album; the image is saved to a file in cacheDir
 * and its path handed to onObtainPhoto.
 */
open class BasePhotoActivity : AppCompatActivity() {

    /**
     * True only if CAMERA is granted at the moment of the call, so the answer can change between
     * the request and the tap.
     */
    private fun cameraGranted() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun checkPermissionAndShowChooseDialog() {
        if (cameraGranted()) showChooseDialog()
        else ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The dialog opens after any answer to this request, granted or denied; a denial is met
        // when the camera item is tapped and shows a toast instead.
        if (requestCode == REQUEST_PERMISSION) showChooseDialog()
    }

    private fun showChooseDialog() {
        val b = DataBindingUtil.inflate<DialogChoosePhotoBinding>(layoutInflater, R.layout.dialog_choose_photo, null, false)
        val dialog = Dialog(this, R.style.Theme_Design_BottomSheetDialog)
        // The explicit params make the panel span the full width with height fitted to its
        // content; the gravity below pins it to the bottom edge.
        dialog.setContentView(b.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.window?.setGravity(Gravity.BOTTOM)
        b.tvCamera.setOnClickListener {
            dialog.dismiss()
            // Without EXTRA_OUTPUT the camera returns the picture in the "data" extra.
            if (cameraGranted()) startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
            else centerToast("没有相机权限")
        }
        b.tvAlbum.setOnClickListener {
            dialog.dismiss()
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM)
        }
        b.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result with no Intent stops here, before any file is written or
        // onObtainPhoto is called.
        if (resultCode != RESULT_OK || data == null) return
        // The millisecond stamp gives each result its own file name; only the File object is made
        // here, and it is written in the branches below.
        val file = File(cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        when (requestCode) {
            REQUEST_CAMERA -> {
                // If the extra is missing or is not a Bitmap, the method returns without calling
                // onObtainPhoto.
                val bitmap = data.extras?.get("data") as? Bitmap ?: return
                // JPEG at quality 90; use closes the file stream even if compress throws.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            REQUEST_ALBUM -> {
                // A null Uri or a null stream from the resolver ends the method here.
                val input = data.data?.let { contentResolver.openInputStream(it) } ?: return
                // Both streams are closed by use, the file stream first and then the input.
                input.use { i -> file.outputStream().use { i.copyTo(it) } }
            }
            else -> return
        }
        // Reached only after one of the two branches has written the file.
        onObtainPhoto(file.absolutePath)
    }

    /**
     * Does nothing by default; subclasses override it to receive the absolute path of the saved
     * JPEG.
     */
    open fun onObtainPhoto(path: String) {}

    companion object {
        /**
         * These distinct codes keep the permission result and the two activity results apart in
         * the callbacks above.
         */
        private const val REQUEST_PERMISSION = 3000
        private const val REQUEST_CAMERA = 3001
        private const val REQUEST_ALBUM = 3002
    }
}
