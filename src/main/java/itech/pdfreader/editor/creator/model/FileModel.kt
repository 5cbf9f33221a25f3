/*
 * Describes a file both as a Room row in the recent_files table and as a Parcelable. Only the six
 * constructor fields cross a parcel, while id, selection, viewType and type live in the body and
 * keep their defaults in an unparcelled copy.
 */
package itech.pdfreader.editor.creator.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recent_files")
data class FileModel(
    var fileName: String = "",
    @ColumnInfo(name = "path") var filePath: String = "",
    val fileDate: Long = 0L,
    val fileSize: Long = 0L,
    val fileType: String = "",
    var fileUri: Uri? = null
) : Parcelable {

    /**
     * A zero id with autoGenerate lets Room assign a fresh key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    var isSelected = false

    var viewType = 0

    var type = EnumType.File

    override fun toString(): String {
        return "$fileName - $filePath - $fileDate - $fileSize - $fileType"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reads in createFromParcel. isSelected, viewType and type are
     * never written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeLong(fileDate)
        parcel.writeLong(fileSize)
        parcel.writeString(fileType)
        parcel.writeParcelable(fileUri, flags)
    }

    companion object CREATOR : Parcelable.Creator<FileModel> {
        /**
         * The !! reads hold because writeToParcel writes the three strings from non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): FileModel {
            return FileModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readParcelable(FileModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<FileModel?> {
            return arrayOfNulls(size)
        }
    }

}
