/*
 * Holds a single static table of colour strings and nothing else. Callers read PRESETS directly by
 * row and column, so there is no state to set up and no order of calls to keep.
 */
package app.themes;

/**
 * Colour sets as "#RRGGBB" strings for the backdrop styles: 18 sets of 10 colours, each one hue
 * running from light to dark. The styles pick a set with nextInt(18).
 */
public final class ColorPresets {

    /**
     * The private constructor means no instance is ever made; the class is used only through its
     * static table.
     */
    private ColorPresets() {
    }

    /**
     * The table is indexed by row first, then column, so PRESETS[row][0] is the lightest entry of
     * a hue and PRESETS[row][9] the darkest. Callers draw the row with nextInt(18), so the row
     * count has to stay 18. With fewer rows, a draw such as 17 would throw
     * ArrayIndexOutOfBoundsException, and any extra rows would never be picked. Every string keeps
     * its leading '#'.
     */
    public static final String[][] PRESETS = {
            {"#F5BCBC", "#F19D9D", "#ED7E7E", "#E85E5E", "#E43F3F", "#DF2020", "#C01B1B", "#A11717", "#811212", "#620E0E"},
            {"#F5CFBC", "#F1B99D", "#EDA37E", "#E88C5E", "#E4763F", "#DF6020", "#C0521B", "#A14517", "#813712", "#622A0E"},
            {"#F5E2BC", "#F1D59D", "#EDC87E", "#E8BA5E", "#E4AD3F", "#DF9F20", "#C0891B", "#A17317", "#815C12", "#62460E"},
            {"#F5F5BC", "#F1F19D", "#EDED7E", "#E8E85E", "#E4E43F", "#DFDF20", "#C0C01B", "#A1A117", "#818112", "#62620E"},
            {"#E2F5BC", "#D5F19D", "#C8ED7E", "#BAE85E", "#ADE43F", "#9FDF20", "#89C01B", "#73A117", "#5C8112", "#46620E"},
            {"#CFF5BC", "#B9F19D", "#A3ED7E", "#8CE85E", "#76E43F", "#60DF20", "#52C01B", "#45A117", "#378112", "#2A620E"},
            {"#BCF5BC", "#9DF19D", "#7EED7E", "#5EE85E", "#3FE43F", "#20DF20", "#1BC01B", "#17A117", "#128112", "#0E620E"},
            {"#BCF5CF", "#9DF1B9", "#7EEDA3", "#5EE88C", "#3FE476", "#20DF60", "#1BC052", "#17A145", "#128137", "#0E622A"},
            {"#BCF5E2", "#9DF1D5", "#7EEDC8", "#5EE8BA", "#3FE4AD", "#20DF9F", "#1BC089", "#17A173", "#12815C", "#0E6246"},
            {"#BCF5F5", "#9DF1F1", "#7EEDED", "#5EE8E8", "#3FE4E4", "#20DFDF", "#1BC0C0", "#17A1A1", "#128181", "#0E6262"},
            {"#BCE2F5", "#9DD5F1", "#7EC8ED", "#5EBAE8", "#3FADE4", "#209FDF", "#1B89C0", "#1773A1", "#125C81", "#0E4662"},
            {"#BCCFF5", "#9DB9F1", "#7EA3ED", "#5E8CE8", "#3F76E4", "#2060DF", "#1B52C0", "#1745A1", "#123781", "#0E2A62"},
            {"#BCBCF5", "#9D9DF1", "#7E7EED", "#5E5EE8", "#3F3FE4", "#2020DF", "#1B1BC0", "#1717A1", "#121281", "#0E0E62"},
            {"#CFBCF5", "#B99DF1", "#A37EED", "#8C5EE8", "#763FE4", "#6020DF", "#521BC0", "#4517A1", "#371281", "#2A0E62"},
            {"#E2BCF5", "#D59DF1", "#C87EED", "#BA5EE8", "#AD3FE4", "#9F20DF", "#891BC0", "#7317A1", "#5C1281", "#460E62"},
            {"#F5BCF5", "#F19DF1", "#ED7EED", "#E85EE8", "#E43FE4", "#DF20DF", "#C01BC0", "#A117A1", "#811281", "#620E62"},
            {"#F5BCE2", "#F19DD5", "#ED7EC8", "#E85EBA", "#E43FAD", "#DF209F", "#C01B89", "#A11773", "#81125C", "#620E46"},
            {"#F5BCCF", "#F19DB9", "#ED7EA3", "#E85E8C", "#E43F76", "#DF2060", "#C01B52", "#A11745", "#811237", "#620E2A"},
    };
}
