/*
 * Applies a chosen flash menu item to both the header's flash icon and the torch of the activity's
 * camViewModel.
 */
package itech.pdfreader.editor.creator.ui.fragments

import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.FlashStatusEnum

import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.databinding.CamHeaderBinding
import itech.pdfreader.editor.creator.scannerUtils.FlashMenuItem

internal class RelaunchScannerActivityFlashListener(
    private val binding: CamHeaderBinding,
    private val activity: RelaunchScannerActivity
) : Function1<FlashMenuItem, Unit> {
    override fun invoke(flashItem: FlashMenuItem) {
        // Each of the three flash states sets its own icon, and only OnFlash turns the torch on.
        when (flashItem.type) {

            // Auto mode shows the auto icon but switches the torch off, so it acts like OffFlash
            // for the torch.
            FlashStatusEnum.AutoFlash -> {
                binding.imgFlash.setImageResource(R.drawable.ic_flash_auto_svg)
                activity.camViewModel.turnOffTorch()
            }
            FlashStatusEnum.OnFlash -> {
                binding.imgFlash.setImageResource(R.drawable.ic_flash_svg)
                activity.camViewModel.turnOnTorch()
            }
            FlashStatusEnum.OffFlash -> {
                binding.imgFlash.setImageResource(R.drawable.ic_flash_turn_off_svg)
                activity.camViewModel.turnOffTorch()
            }


        }
    }


}
