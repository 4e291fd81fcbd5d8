package app.gradient.model;

/** One overlay of an effect pack in a thumbnail list: its file name, its path and whether it is the chosen one. */
public final class EffectItem {
    private String name;
    private String path;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
