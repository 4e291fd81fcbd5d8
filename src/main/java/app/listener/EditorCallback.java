package app.listener;

/**
 * The editor screen as its tools see it: a tool reports its buttons (Save, Cancel, a submenu
 * entry) by id.
 */
public interface EditorCallback {
    void handleClick(int viewId);
}
