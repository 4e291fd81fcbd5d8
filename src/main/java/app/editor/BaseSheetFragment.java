package app.editor;

/** The plain bottom sheet (b6.i_2: BottomSheetDialogFragment with the R8 lifecycle names) EmojiFragment extends. */
public class BaseSheetFragment extends b6.i_2 {
}
