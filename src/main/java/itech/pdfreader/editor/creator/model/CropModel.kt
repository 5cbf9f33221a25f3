/*
 * Pairs a Uri with an absolute path and carries both across a parcel. Equality and hashing look at
 * the Uri alone, so two entries with the same Uri but different paths count as duplicates in sets
 * and maps.
 */
package itech.pdfreader.editor.creator.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CropModel (
    var uri: Uri?,
    var absolutePath: String
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CropModel::class.java.classLoader),
        parcel.readString()!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CropModel

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri?.hashCode() ?: 0
        // Scaling by 31 with nothing added keeps the hash a function of the Uri alone, and a null
        // Uri gives 0.
        result = 31 * result
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CropModel(uri=$uri, absolutePath=$absolutePath)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match the Parcel constructor: Uri first, then the path.
        parcel.writeParcelable(uri, flags)
        parcel.writeString(absolutePath)
    }

    companion object CREATOR : Parcelable.Creator<CropModel> {
        override fun createFromParcel(parcel: Parcel): CropModel {
            return CropModel(parcel)
        }

        override fun newArray(size: Int): Array<CropModel?> {
            return arrayOfNulls(size)
        }
    }

}
