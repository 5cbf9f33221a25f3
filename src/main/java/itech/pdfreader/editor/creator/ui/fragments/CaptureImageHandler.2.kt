package itech.pdfreader.editor.creator.ui.fragments

import android.content.Context
import android.view.View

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
 * Callback for a finished capture. It routes the file by the fragment's selected module, and does
 * nothing at all while binding is null.
 */
class CaptureImageHandler(private val fragment: ScannerFragment, val context :Context) : (FileModel) -> Unit {
    override fun invoke(fileModel: FileModel) {
        fragment.binding?.apply {
            // In auto-flash mode the torch is switched off after every capture, before any routing
            // or early return.
            if (fragment.camViewModel.flashMenuItem.type == FlashStatusEnum.AutoFlash) {
                fragment.camViewModel.turnOffTorch()
            }
            // A retake hands the file straight back and skips all module handling below.
            if (fragment.retake) {
                fragment.sendBackToContentActivity(fileModel)
                return
            }
            when (fragment.selectedModule) {
                CamModuleType.IDCard -> {
                    multiProgressBar.visibility = View.GONE
                    fragment.createIdCardModel(fileModel)
                }

                CamModuleType.Docs -> {
                    multiProgressBar.visibility = View.GONE
                    // In multi-file mode captures pile up in imagesUriList and the thumbnail shows
                    // the latest one. Single captures go straight to cropping.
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
                    // Next stays disabled while the page decodes on IO and is re-enabled only on
                    // the main thread afterwards.
                    imgNext.isEnabled = false
                    bookLayout.root.visibility = View.VISIBLE
                    forwardLayout.visibility = View.VISIBLE
                    txtBack.visibility = View.VISIBLE
                    // Decode the page off the main thread, then refresh the preview on the main thread
                    MainScope().launch(Dispatchers.IO) {
                        fragment.addBitmapToList(getBitmapFromPath(fileModel.filePath))
                        withContext(Dispatchers.Main) {
                            fragment.dismissProgressDialog()
                            // The preview uses the last entry of imagesUriList, so an empty list
                            // must be skipped to avoid an index error.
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
