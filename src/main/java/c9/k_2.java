package c9;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cropper's options (CropImageOptions), handed to CropImageActivity in the extras bundle under
 * CROP_IMAGE_EXTRA_OPTIONS. The field names are the ones the callers set: t_3 and u are the aspect
 * ratio (x and y), s fixes it, a is the crop shape, N the output format; b lets the user switch the
 * crop between oval and rectangle (the callers set it false for the rectangle crops); o is one more
 * switch the callers set (true) that the crop screen does not read.
 */
public final class k_2 implements Parcelable {
    public m_2 a = m_2.RECTANGLE;
    public boolean b = true;
    public boolean o = true;
    public boolean s = false;
    public int t_3 = 1;
    public int u = 1;
    public Bitmap.CompressFormat N = Bitmap.CompressFormat.JPEG;

    public k_2() {
    }

    k_2(Parcel in) {
        a = m_2.values()[in.readInt()];
        b = in.readInt() != 0;
        o = in.readInt() != 0;
        s = in.readInt() != 0;
        t_3 = in.readInt();
        u = in.readInt();
        N = Bitmap.CompressFormat.valueOf(in.readString());
    }

    /** Validates the options: the aspect ratio must be positive. */
    public void a() {
        if (t_3 <= 0 || u <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a.ordinal());
        dest.writeInt(b ? 1 : 0);
        dest.writeInt(o ? 1 : 0);
        dest.writeInt(s ? 1 : 0);
        dest.writeInt(t_3);
        dest.writeInt(u);
        dest.writeString(N.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<k_2> CREATOR = new Creator<k_2>() {
        @Override
        public k_2 createFromParcel(Parcel in) {
            return new k_2(in);
        }

        @Override
        public k_2[] newArray(int size) {
            return new k_2[size];
        }
    };
}
