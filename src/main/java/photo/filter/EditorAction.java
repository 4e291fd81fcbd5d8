package photo.filter;

/**
 * What a tap (apply) and a long press (reset) on a view added to the editor do.
 */
public interface EditorAction {
    void apply();

    void reset();
}
