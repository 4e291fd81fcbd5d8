/*
 * Receives an entered text together with a colour int.
 */
package app.editor;

public interface TextInputListener {
    void onTextEntered(int color, String text);
}
