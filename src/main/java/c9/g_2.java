/*
 * Carries either a Uri or an error across an Intent as a Parcelable. The Parcel constructor reads
 * uri, then c, in exactly the order writeToParcel writes them, so changing one order without the
 * other breaks unparcelling.
 */
package c9;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cropper's result (CROP_IMAGE_EXTRA_RESULT): the Uri of the cropped picture (cacheDir/crop.png),
 * or the error c when cropping failed (result code 204).
 */
public final class g_2 implements Parcelable {
    public final Uri uri;
    public final Exception c;

    public g_2(Uri uri, Exception c) {
        this.uri = uri;
        this.c = c;
    }

    g_2(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        c = (Exception) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        // Written with Java serialization; a null c round-trips as null.
        dest.writeSerializable(c);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<g_2> CREATOR = new Creator<g_2>() {
        @Override
        public g_2 createFromParcel(Parcel in) {
            return new g_2(in);
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };
}
