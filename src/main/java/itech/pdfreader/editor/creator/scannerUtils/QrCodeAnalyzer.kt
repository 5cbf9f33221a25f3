/*
 * Passes each camera frame to an ML Kit barcode scanner and calls the listener once for every
 * barcode found, with its raw text. The frame is closed when processing completes, whether it
 * succeeds or fails, so the camera can deliver the next frame.
 */
package itech.pdfreader.editor.creator.scannerUtils

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

class QrCodeAnalyzer(private val barcodeListener: (String) -> (Unit)) : ImageAnalysis.Analyzer {
    /**
     * One scanner client with default options is reused for every frame.
     */
    private val scanner: BarcodeScanner = BarcodeScanning.getClient()

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            val inputImage =
                InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            // Processing is asynchronous, so analyze returns before any result arrives and the
            // frame stays open until the complete listener runs.
            scanner.process(inputImage)
                .addOnSuccessListener { barcodes ->
                    barcodes.forEach { barcode ->
                        barcodeListener(barcode.rawValue ?: "")
                    }
                }
                .addOnFailureListener {
                }.addOnCompleteListener {
                    // Runs after both success and failure, so each frame is closed exactly once on
                    // this path.
                    imageProxy.close()
                }
        } else {
            // A frame without an image is closed at once, so the next one is delivered.
            imageProxy.close()
        }
    }
}
