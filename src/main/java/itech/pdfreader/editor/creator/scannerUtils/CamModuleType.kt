/*
 * Lists the scanner camera modes a caller can choose between.
 */
package itech.pdfreader.editor.creator.scannerUtils

enum class CamModuleType {
    ImagesToText,
    Docs,
    IDCard,
    Books,
    QrCode
}
