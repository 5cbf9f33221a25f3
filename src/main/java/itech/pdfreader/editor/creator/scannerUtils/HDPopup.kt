/*
 * Builds and shows a drop-down menu of fixed capture resolutions, with a selected radio icon on
 * the entry whose width and height both match the model passed to show. Each call to show rebuilds
 * the item list and the menu, then anchors the menu below the given view. A tap shows the item's
 * title as a toast, dismisses the menu and passes the item to the listener kept in the companion
 * object. That listener is shared by all instances and must be set through setOnItemClick before
 * any tap, because reading an unset lateinit property throws. getInstance hands out one shared
 * instance.
 */
package itech.pdfreader.editor.creator.scannerUtils

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils.HdPowerMenuItem
import com.skydoves.powermenu.CustomPowerMenu
import com.skydoves.powermenu.MenuAnimation
import com.skydoves.powermenu.OnMenuItemClickListener
import itech.pdfreader.editor.creator.R
import itech.pdfreader.editor.creator.utils.showToast

class HDPopup {

    /**
     * Holds the menu built by the latest loadPopup; the click handler reads this field to dismiss
     * it, so a later show replaces the menu being dismissed.
     */
    private var customPowerMenu: CustomPowerMenu<*, *>? = null

    /**
     * Sets every icon from the match, so the default selection made in loadList never survives. If
     * nothing matches, all entries end up unselected.
     */
    private fun loadPopup(context: Context, hdModel: HdPowerMenuItem) {
        val list = loadList(context)
        for (i in list.indices) {
            // Both sides must match: for a 1280x786 model only that entry is selected, while
            // 1280x960 and 1280x720 share just the width and stay unselected.
            list[i].icon = if (list[i].width == hdModel.width && list[i].height == hdModel.height
            ) {
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_selected)
            } else {
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected)
            }
        }
        customPowerMenu = CustomPowerMenu.Builder(context, HdMenuAdapter())
            .addItemList(list)
            .setOnMenuItemClickListener(object : OnMenuItemClickListener<HdPowerMenuItem> {
                override fun onItemClick(position: Int, item: HdPowerMenuItem?) {
                    // A null item still produces a toast, with an empty title, but never reaches
                    // the listener.
                    val title = item?.title ?: ""
                    context.showToast(title)
                    // The menu is dismissed before the listener runs, so the listener may open
                    // another menu or screen.
                    customPowerMenu?.dismiss()
                    if (item != null) {
                        // Resolves to the companion's lateinit listener, not to a field of this
                        // instance.
                        onItemClick.onClick(item)
                    }
                }
            })
            .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT)
            .setMenuRadius(10f)
            .setMenuShadow(10f)
            .build()
    }

    /**
     * Takes the current selection on every call, because the list and its icons are rebuilt each
     * time.
     */
    fun show(view: View, context: Context, hdModel: HdPowerMenuItem) {
        loadPopup(context, hdModel)
        customPowerMenu?.showAsDropDown(view)
    }

    /**
     * Writes the shared companion field, so the last call made on any instance decides who
     * receives clicks.
     */
    fun setOnItemClick(onItemClick: OnItemClick) {
        Companion.onItemClick = onItemClick
    }

    /**
     * Returns a new list of 19 entries on each call, so icon changes made by loadPopup never carry
     * over to the next show. Each title shows a size label and the width by height that the entry
     * holds as numbers.
     */
    private fun loadList(context: Context): MutableList<HdPowerMenuItem> {
        return mutableListOf(
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "12M (4000x3000)",
                4000, 3000
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "8M (3840x2160)",
                3840, 2160
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "8M (3264x2448)",
                3264, 2448
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "8M (3200x2400)",
                3200, 2400
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "6M (2880x2156)",
                2880, 2156
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "6M (2872x2154)",
                2872, 2154
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "6M (3264x1836)",
                3264, 1836
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "4M (2304x1728)",
                2304, 1728
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "3M (2048x1536)",
                2048, 1536
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "3M (2304x1296)",
                2304, 1296
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "3M (1920x1440)",
                1920, 1440
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "2M (1920x1080)",
                1920, 1080
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "2M (1600x1200)",
                1600, 1200
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "2M (1440x1080)",
                1440, 1080
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "1M (1280x960)",
                1280, 960
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_selected),
                "983K (1280x786)",
                1280, 786
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "921K (1280x720)",
                1280, 720
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "786K (1024x786)",
                1024, 786
            ),
            HdPowerMenuItem(
                ContextCompat.getDrawable(context, R.drawable.ic_radio_button_unselected),
                "755K (1024x738)",
                1024, 738
            ),
        )
    }

    companion object {
        /**
         * Volatile, together with the synchronized second check in getInstance, lets only one
         * instance be created even when threads race on the first call.
         */
        @Volatile
        private var instance: HDPopup? = null

        fun getInstance() = instance ?: synchronized(this) {
            instance ?: HDPopup().also { instance = it }
        }

        /**
         * Reading this before setOnItemClick has run throws an
         * UninitializedPropertyAccessException.
         */
        lateinit var onItemClick: OnItemClick
    }

    interface OnItemClick {
        fun onClick(model: HdPowerMenuItem)
    }
}
