/*
 * Gives a name to a callback type that takes one barcode text and returns nothing.
 */
package itech.pdfreader.editor.creator.scannerUtils

typealias BarCodeListener = (barcode: String) -> Unit
