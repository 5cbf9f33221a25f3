/*
 * Applies a chosen flash-menu entry by swapping the header's flash icon and setting the torch
 * through the fragment's camera view model.
 */
package itech.pdfreader.editor.creator.ui.fragments

import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.FlashStatusEnum

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.CamHeaderBinding
import itech.pdfreader.editor.creator.scannerUtils.FlashMenuItem

class FlashMenuClickHandler( private  val  binding: CamHeaderBinding, private val fragment: ScannerFragment)
    : (FlashMenuItem) -> Unit{

    override fun invoke(flashItem: FlashMenuItem) {
        // Only OnFlash lights the torch. AutoFlash and OffFlash both turn it off and differ here
        // only in the icon shown.
        when (flashItem.type) {
            FlashStatusEnum.AutoFlash -> {
                binding.imgFlash.setImageResource(R.drawable.ic_flash_auto_svg)
                fragment.camViewModel.turnOffTorch()
            }

            FlashStatusEnum.OnFlash -> {
                binding.imgFlash.setImageResource(R.drawable.ic_flash_svg)
                fragment.camViewModel.turnOnTorch()
            }

            FlashStatusEnum.OffFlash -> {
              binding.imgFlash.setImageResource(R.drawable.ic_flash_turn_off_svg)
                fragment.camViewModel.turnOffTorch()
            }
            else -> {

            }
        }
    }

}
