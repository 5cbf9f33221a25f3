/*
 * Holds a named group, typed "Header" by default, with its page count and a list of FileModel
 * entries, and carries it through a parcel. The parcel layout is four strings, the page count, the
 * list length, each FileModel written inline, then id. The Parcel constructor reads these back in
 * that same order. @Keep stops code shrinking from removing or renaming the class.
 */
package itech.pdfreader.editor.creator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FileGroupModel(
    var name: String = "",
    var type: String = "Header",
    var path: String = "",
    var date: String = "",
    var numOfPages: Int = 0,
    var fileList: ArrayList<FileModel> = arrayListOf(),
    var id: Int = 0,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        arrayListOf<FileModel>().apply {
            // The count prefix tells how many FileModel blocks follow. Each block must be read
            // exactly as FileModel wrote it, or the id at the end is read from the wrong position.
            // For two files the stream holds 2, then two blocks, then id.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(FileModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    )

    override fun toString(): String {
        return "id: $id, name: $name, type: $type, path: $path, date: $date, numOfPages: $numOfPages, fileList: $fileList"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileGroupModel) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (path != other.path) return false
        if (date != other.date) return false
        if (numOfPages != other.numOfPages) return false
        if (fileList != other.fileList) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + numOfPages
        result = 31 * result + fileList.hashCode()
        result = 31 * result + id
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(path)
        parcel.writeString(date)
        parcel.writeInt(numOfPages)
        parcel.writeInt(fileList.size)
        // Items are written directly, without the class name that writeParcelable would add, so
        // the reader must know they are FileModel.
        fileList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(id)
    }

    companion object CREATOR : Parcelable.Creator<FileGroupModel> {
        override fun createFromParcel(parcel: Parcel): FileGroupModel {
            return FileGroupModel(parcel)
        }

        override fun newArray(size: Int): Array<FileGroupModel?> {
            return arrayOfNulls(size)
        }
    }
}
