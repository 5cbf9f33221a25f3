/*
 * Describes one bookmarked file both as a Room row in the bookmark_files table and as a
 * Parcelable. Only the six constructor values take part in the parcel, equality, hashing and
 * toString. The id, viewType, isSelected and type properties live in the class body, so they reset
 * to their defaults after a parcel round trip and never affect whether two bookmarks compare
 * equal.
 */
package itech.pdfreader.editor.creator.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmark_files")
data class BookmarkedModel(
    var fileName: String = "",
    @ColumnInfo(name = "path") var filePath: String = "",
    val fileDate: Long = 0,
    val fileSize: Long = 0,
    val fileType: String = "",
    var fileUri: Uri? = null
) : Parcelable {
    /**
     * Room fills this in on insert when it is 0. Because equals ignores it, two rows with
     * different ids but the same file data are equal.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var viewType: Int = 0
    var isSelected: Boolean = false
    var type: EnumType = EnumType.File



    override fun toString(): String {
        return "$fileName - $filePath - $fileDate - $fileSize - $fileType"
    }

    /**
     * Reads values in the exact order writeToParcel writes them. The strings come from non-null
     * properties, so the !! checks hold for parcels this class wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readParcelable(BookmarkedModel::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkedModel) return false

        if (fileName != other.fileName) return false
        if (filePath != other.filePath) return false
        if (fileDate != other.fileDate) return false
        if (fileSize != other.fileSize) return false
        if (fileType != other.fileType) return false
        if (fileUri != other.fileUri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = 31 * result + filePath.hashCode()
        result = 31 * result + fileDate.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + fileType.hashCode()
        result = 31 * result + (fileUri?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(filePath)
        parcel.writeLong(fileDate)
        parcel.writeLong(fileSize)
        parcel.writeString(fileType)
        // A null Uri is written as a null marker and read back as null.
        parcel.writeParcelable(fileUri, flags)
    }

    companion object CREATOR : Parcelable.Creator<BookmarkedModel> {
        override fun createFromParcel(parcel: Parcel): BookmarkedModel {
            return BookmarkedModel(parcel)
        }

        override fun newArray(size: Int): Array<BookmarkedModel?> {
            return arrayOfNulls(size)
        }
    }

}
