/*
 * Shows a drop-down menu for choosing the camera flash mode and reports the choice. show rebuilds
 * the menu on every call from three fixed entries and marks the entry whose type matches the
 * current item, then anchors the menu under a view. A click shows a toast with the title,
 * dismisses the menu and forwards the item to the listener held in the companion object.
 * setOnItemClick must run before any click, because onItemClick is lateinit.
 */
package itech.pdfreader.editor.creator.scannerUtils

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.FlashStatusEnum
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.MenuBaseAdapter
import com.skydoves.powermenu.OnMenuItemClickListener
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.utils.getMyDrawable
import itech.pdfreader.editor.creator.utils.showToast

class FlashPopup {
    /**
     * Holds the menu last built by show; it is null until then.
     */
    var customPowerMenu: CustomPowerMenu<*, *>? = null
    private fun loadPopup(
        context: Context,
        flashMenuItem: FlashMenuItem,
    ) {
        val list = loadList(context)
        for (i in list.indices) {

            // Matching uses the type alone, so for an OnFlash item the second entry gets the
            // selected icon.
            if (list[i].type == flashMenuItem.type) {
                list[i].radioIcon = ContextCompat.getDrawable(context, R.drawable.ic_radio_button_selected)
            }else{
                list[i].radioIcon = ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected)
            }
        }
        customPowerMenu = CustomPowerMenu.Builder<FlashMenuItem, MenuBaseAdapter<FlashMenuItem>>(
            context,
            FlashMenuAdapter()
        )
            .addItemList(list)
            .setOnMenuItemClickListener((object : OnMenuItemClickListener<FlashMenuItem> {
                override fun onItemClick(position: Int, item: FlashMenuItem?) {
                    // A null item gives an empty toast and no callback.
                    val msg: String = item?.title ?: ""
                    context.showToast(msg)
                    customPowerMenu?.dismiss()
                    item?.let {
                        onItemClick.onClick(item)
                    }
                }
            }))
            .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
            .setMenuRadius(10f)
            .setMenuShadow(10f)
            .build()
    }

    /**
     * Each call builds new items, so selection icons never carry over between showings.
     */
    private fun loadList(context: Context): MutableList<FlashMenuItem> {
        return arrayListOf(
            FlashMenuItem(
                context.getMyDrawable(R.drawable.ic_flash_auto_svg_2),
                "Flash Auto",
                context.getMyDrawable(R.drawable.ic_radio_button_unselected),
                FlashStatusEnum.AutoFlash
            ),
            FlashMenuItem(
                context.getMyDrawable(R.drawable.ic_flash_svg_2),
                "Flash On",
                context.getMyDrawable(R.drawable.ic_radio_button_unselected),
                FlashStatusEnum.OnFlash
            ),
            FlashMenuItem(
                context.getMyDrawable(R.drawable.ic_flash_turn_off_svg_2),
                "Flash Off",
                context.getMyDrawable(R.drawable.ic_radio_button_unselected),
                FlashStatusEnum.OffFlash
            )
        )
    }

    fun show(view: View, context: Context,flashMenuItem: FlashMenuItem) {
        loadPopup(context,flashMenuItem)
        customPowerMenu?.showAsDropDown(view)
    }

    fun setOnItemClick(onItemClick: OnItemClick) {
        // Stored in the companion, so the most recently set listener receives clicks from every
        // FlashPopup.
        Companion.onItemClick = onItemClick
    }

    interface OnItemClick {
        fun onClick(flashMenuItem: FlashMenuItem)
    }

    companion object {
        @Volatile
        private var instance: FlashPopup? = null
        lateinit var onItemClick: OnItemClick
        fun getInstance(): FlashPopup =
            instance ?: synchronized(this) {
                instance ?: FlashPopup().also { instance = it }
            }
    }
}
