package itech.pdfreader.editor.creator.ui.fragments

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
 * Implements Function1 so an instance can be passed wherever a (FileModel) -> Unit callback is
 * expected.
 */
class CaptureImageHandler(
    private val activity: RelaunchScannerActivity,
    private val context: RelaunchScannerActivity
) : Function1<FileModel, Unit> {
    override fun invoke(model: FileModel) {
        with(activity) {
            binding.apply {
                // With auto flash, the torch is switched off once a capture arrives.
                if (camViewModel.flashMenuItem.type == FlashStatusEnum.AutoFlash) {
                    camViewModel.turnOffTorch()
                }
                // A retake returns the new capture as it is and skips every module flow below.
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
                            // Multi-file mode collects captures and updates the thumbnail; single
                            // mode goes straight to cropping.
                            if (isMultipleFiles) {
                                imagesUriList.add(model)
                                Glide.with(context).load(model.filePath).into(circleImage)
                                setImageSizeText()
                                // The views below are shown after hideViews(), so they stay
                                // visible whatever it hides.
                                hideViews()
                                forwardLayout.visibility = View.VISIBLE
                                binding.txtBack.visibility = View.VISIBLE
                            } else {
                                launchCropActivity(model.filePath)
                            }
                        }

                        CamModuleType.Books -> {
                            activity.showProgressDialog()
                            // Next stays disabled until the bitmap has been added on the IO
                            // thread, and is re-enabled on Main.
                            binding.imgNext.isEnabled = false
                            bookLayout.root.isVisible = true
                            forwardLayout.visibility = View.VISIBLE
                            binding.txtBack.visibility = View.VISIBLE
                            MainScope().launch(Dispatchers.IO) {
                                addBitmapToList(model.filePath.getBitmapFromPath())
                                // All UI updates run back on the main thread.
                                withContext(Dispatchers.Main) {
                                    activity.dismissProgressDialog()
                                    // The thumbnail shows the last entry; the check avoids
                                    // indexing size - 1 on an empty list.
                                    if (imagesUriList.isNotEmpty())
                                        Glide.with(context)
                                            .load(imagesUriList[imagesUriList.size - 1].filePath)
                                            .into(circleImage)
                                    setImageSizeText()
                                    activity.hideViews()
                                    binding.imgNext.isEnabled = true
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
