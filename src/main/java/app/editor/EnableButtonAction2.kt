package app.editor

import app.preview.PreviewBinding

class EnableButtonAction2(val buttons: PreviewBinding, val inputIndex: Int) :
    () -> Unit {
    override fun invoke() = EnableButton()

    /**
     * Index 0 enables primaryButton, any other secondaryButton; never disables either.
     */
    fun EnableButton() {
        when (inputIndex) {
            0 -> {
               buttons.primaryButton.isEnabled = true
            }
            else -> buttons.secondaryButton.isEnabled = true
        }
    }
}
