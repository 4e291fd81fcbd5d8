// Stand-in for androidx.renderscript's Element, which no registry serves: the type of one cell of an
// allocation. Only U8_4 (four 8-bit channels, as in an ARGB_8888 bitmap) is used.
package androidx.renderscript;

public class Element {
    private final int bytesPerChannel;
    private final int channels;

    private Element(int bytesPerChannel, int channels) {
        this.bytesPerChannel = bytesPerChannel;
        this.channels = channels;
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(1, 4);
    }

    public boolean isCompatible(Element other) {
        return other != null && bytesPerChannel == other.bytesPerChannel && channels == other.channels;
    }
}
