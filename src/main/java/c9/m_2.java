package c9;

/** The shape of the crop window (the cropper's CropShape). */
public enum m_2 {
    RECTANGLE,
    OVAL
}
