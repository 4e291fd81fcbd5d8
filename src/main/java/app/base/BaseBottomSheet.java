package app.base;

import app.editor.ThemedBottomSheet;

/** The themed bottom sheet (app.editor.ThemedBottomSheet) under the name TextEffectFragment2 extends. */
public class BaseBottomSheet extends ThemedBottomSheet {
}
