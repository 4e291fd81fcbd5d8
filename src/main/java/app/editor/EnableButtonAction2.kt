package app.editor

import app.preview.PreviewBinding

class EnableButtonAction2(val buttons: PreviewBinding, val inputIndex: Int) :
    () -> Unit {
    override fun invoke() = EnableButton()

    /**
     * Index 0 enables xButton, any other yButton; never disables either.
     */
    fun EnableButton() {
        when (inputIndex) {
            0 -> {
               buttons.xButton.isEnabled = true
            }
            else -> buttons.yButton.isEnabled = true
        }
    }
}
