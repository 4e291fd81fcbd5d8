package photo.filter;

/**
 * The tag of a view added to the editor: what kind of view it is.
 */
public enum ViewTag {
    TEXT,
    EMOJI,
    IMAGE
}
