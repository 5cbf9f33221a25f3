/*
 * Holds the three flash settings as plain constants, with no camera values attached to them.
 */
package com.tallator.viewdocuments.convert.compressdocuments.mergefiles.scannerUtils

/**
 * Flash mode chosen in the flash menu. Auto lights the torch only while a photo is taken.
 */
enum class FlashStatusEnum {
    AutoFlash,
    OnFlash,
    OffFlash
}
