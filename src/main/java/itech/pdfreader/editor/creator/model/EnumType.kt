/*
 * Kinds used to tag items; BookmarkedModel.type holds one and defaults to File.
 */
package itech.pdfreader.editor.creator.model

enum class EnumType{
    File,
    Ads,
    Merger,
    Compressor,
    Convertor,
    PdfToWord,
    PdfToExcel,
    PdfToPpt,
    AddSignature,
    WordToPdf,
    ExcelToPdf,
    PptToPdf,
    PdfPassword,
    NONE,
    TEXT,
    PDF,
    Image,
    Header,
    AddNewItem,
    Saved,
    Magnifier,
    VoiceLoud
}
