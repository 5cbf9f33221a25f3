/*
 * Handles an image that the camera has just captured, passed in as a FileModel. There are two
 * versions: one for the scanner activity and one for the scanner fragment. Each is a class that
 * can be used wherever a (FileModel) -> Unit callback is expected. Both follow the same steps:
 * turn off the torch if auto flash is set, return the image at once when retaking, and otherwise
 * branch on the selected camera module. ID cards build a card model. Single documents and
 * image-to-text go to cropping. Multi-document captures are added to the host's image list. Book
 * pages are decoded on an IO coroutine, and the preview is then refreshed on the main thread.
 */
package itech.pdfreader.editor.creator.ui.fragments

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.FlashStatusEnum
import itech.pdfreader.editor.creator.model.FileModel
import itech.pdfreader.editor.creator.scannerUtils.CamModuleType
import itech.pdfreader.editor.creator.utils.getBitmapFromPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both constructor parameters are typed as the scanner activity. activity supplies the host state
 * and calls, and context is used only as the Glide context.
 */
class CaptureImageHandler(
    private val activity: RelaunchScannerActivity,
    private val context: RelaunchScannerActivity
) : Function1<FileModel, Unit> {
    override fun invoke(model: FileModel) {
        with(activity) {
            binding.apply {
                // With auto flash selected, the torch is switched off as soon as a capture
                // arrives. Other flash modes leave it as it is.
                if (camViewModel.flashMenuItem.type == FlashStatusEnum.AutoFlash) {
                    camViewModel.turnOffTorch()
                }
                // In retake mode the capture is returned through sendBackToContentActivity, and
                // none of the module branches run.
                if (retake) {
                    sendBackToContentActivity(model)
                } else {
                    when (selectedModule) {
                        CamModuleType.IDCard -> {
                            multiProgressBar.visibility = View.GONE
                            createIdCardModel(model)
                        }
                        CamModuleType.Docs -> {
                            multiProgressBar.visibility = View.GONE
                            // Multi-file mode appends the capture to imagesUriList and shows it in
                            // circleImage without cropping. Single mode goes straight to cropping.
                            if (isMultipleFiles) {
                                imagesUriList.add(model)
                                Glide.with(context).load(model.filePath).into(circleImage)
                                setImageSizeText()
                                hideViews()
                                forwardLayout.visibility = View.VISIBLE
                                binding.txtBack.visibility = View.VISIBLE
                            } else {
                                launchCropActivity(model.filePath)
                            }
                        }

                        CamModuleType.Books -> {
                            // imgNext is disabled before decoding starts, so it cannot be pressed
                            // until the page has been added. It is re-enabled on the main thread
                            // after addBitmapToList returns.
                            activity.showProgressDialog()
                            binding.imgNext.isEnabled = false
                            bookLayout.root.isVisible = true
                            forwardLayout.visibility = View.VISIBLE
                            binding.txtBack.visibility = View.VISIBLE
                            // The bitmap is decoded and added on Dispatchers.IO. Every view change
                            // after that switches back to Dispatchers.Main, because views may only
                            // be touched on the main thread.
                            MainScope().launch(Dispatchers.IO) {
                                addBitmapToList(getBitmapFromPath(model.filePath))
                                withContext(Dispatchers.Main) {
                                    activity.dismissProgressDialog()
                                    // The thumbnail loads the last entry of imagesUriList rather
                                    // than model. For example, with three entries, index 2 is
                                    // loaded. If the list is empty, circleImage keeps its previous
                                    // image.
                                    if (imagesUriList.isNotEmpty())
                                        Glide.with(context)
                                            .load(imagesUriList[imagesUriList.size - 1].filePath)
                                            .into(circleImage)
                                    setImageSizeText()
                                    activity.hideViews()
                                    binding.imgNext.isEnabled = true
                                    // These visibilities are set again after hideViews, so the
                                    // book layout and navigation end up shown whatever hideViews
                                    // changed.
                                    bookLayout.root.isVisible = true
                                    forwardLayout.visibility = View.VISIBLE
                                    binding.txtBack.visibility = View.VISIBLE
                                }
                            }
                        }

                        CamModuleType.ImagesToText -> {
                            multiProgressBar.visibility = View.GONE
                            launchCropActivity(model.filePath)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Follows the same flow as CaptureImageHandler, but reads its state and calls from the fragment.
 */
class ScannerFragmentCaptureImageHandler(private val fragment: ScannerFragment, val context :Context) : (FileModel) -> Unit {
    override fun invoke(fileModel: FileModel) {
        // Because the fragment's binding is nullable, the whole handler does nothing when binding
        // is null.
        fragment.binding?.apply {
            if (fragment.camViewModel.flashMenuItem.type == FlashStatusEnum.AutoFlash) {
                fragment.camViewModel.turnOffTorch()
            }
            if (fragment.retake) {
                fragment.sendBackToContentActivity(fileModel)
                // apply is inline, so this return leaves invoke itself and skips the module
                // branch.
                return
            }
            when (fragment.selectedModule) {
                CamModuleType.IDCard -> {
                    multiProgressBar.visibility = View.GONE
                    fragment.createIdCardModel(fileModel)
                }

                CamModuleType.Docs -> {
                    multiProgressBar.visibility = View.GONE
                    if (fragment.isMultipleFiles) {
                        fragment.imagesUriList.add(fileModel)
                        Glide.with(context).load(fileModel.filePath)
                            .into(circleImage)
                        fragment.setImageSizeText()
                        fragment.hideViews()
                        forwardLayout.visibility = View.VISIBLE
                        txtBack.visibility = View.VISIBLE
                    } else {
                        fragment.launchCropActivity(fileModel.filePath)
                    }
                }

                CamModuleType.ImagesToText -> {
                    multiProgressBar.visibility = View.GONE
                    fragment.launchCropActivity(fileModel.filePath)
                }

                CamModuleType.Books -> {
                    fragment.showProgressDialog()
                    imgNext.isEnabled = false
                    bookLayout.root.visibility = View.VISIBLE
                    forwardLayout.visibility = View.VISIBLE
                    txtBack.visibility = View.VISIBLE
                    // Decode the page off the main thread, then refresh the preview on the main thread
                    MainScope().launch(Dispatchers.IO) {
                        fragment.addBitmapToList(getBitmapFromPath(fileModel.filePath))
                        withContext(Dispatchers.Main) {
                            fragment.dismissProgressDialog()
                            // Index size - 1 is the newest entry. The emptiness check prevents
                            // index -1 when the list is empty.
                            if (fragment.imagesUriList.isNotEmpty()) {
                                Glide.with(context)
                                    .load(fragment.imagesUriList[fragment.imagesUriList.size.minus(1)].filePath)
                                    .into(circleImage)
                            }
                            fragment.setImageSizeText()
                            fragment.hideViews()
                            imgNext.isEnabled = true
                            bookLayout.root.visibility = View.VISIBLE
                            forwardLayout.visibility = View.VISIBLE
                            txtBack.visibility = View.VISIBLE
                        }
                    }
                }

                else -> {

                }
            }
        }
    }

}
