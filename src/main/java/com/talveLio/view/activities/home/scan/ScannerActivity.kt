/*
 * Holds the camera only between onResume and onPause, and feeds each preview frame's luminance to
 * a QR reader. The camera and the surface become ready in either order, so whichever comes second
 * starts the preview. The first frame that decodes sets the result and finishes.
 */
package com.talveLio.view.activities.home.scan

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/*Reads a member's QR code from the camera preview and hands its text back as "id"*/
class ScannerActivity : AppCompatActivity(), Camera.PreviewCallback, SurfaceHolder.Callback {
    private var mCamera: Camera? = null
    private var mSurfaceView: SurfaceView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSurfaceView = SurfaceView(this)
        mSurfaceView?.holder?.addCallback(this)
        setContentView(mSurfaceView)
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    private fun hasCameraPermission() = ContextCompat.checkSelfPermission(
        this, Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    /*Also runs once the permission dialog closes*/
    override fun onResume() {
        super.onResume()
        // An open camera is kept, because opening a camera this process already holds throws.
        if (mCamera != null || !hasCameraPermission()) return
        mCamera = Camera.open()
        mCamera?.setPreviewCallback(this)
        val holder = mSurfaceView!!.holder
        // When the surface already exists, surfaceCreated ran earlier with no camera to attach, so
        // it is repeated here.
        if (holder.surface?.isValid == true) surfaceCreated(holder)
    }

    override fun onPause() {
        super.onPause()
        // The callback is detached before release so that no frame arrives for a released camera;
        // the next onResume reopens it.
        mCamera?.setPreviewCallback(null)
        mCamera?.release()
        mCamera = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mCamera?.setPreviewDisplay(holder)
        mCamera?.startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        // Takes the whole frame. In the default NV21 preview format, luminance is the first
        // width×height bytes of data, so a 640×480 preview reads the first 307200 bytes.
        val source = PlanarYUVLuminanceSource(
            data, size.width, size.height, 0, 0, size.width, size.height, false
        )
        try {
            val result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))
            // Home reads type and id from this result; the tests feed it the same extras.
            setResult(RESULT_OK, Intent().putExtra("type", "eventAttended").putExtra("id", result.text))
            finish()
        } catch (e: ReaderException) {
            /*No code in this frame: wait for the next one*/
        }
    }
}
