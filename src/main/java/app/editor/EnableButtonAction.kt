/*
 * Enables one toolbar view picked by index when invoked as a function: 0 enables centerView, 1
 * enables bottomButton, and any other value enables overlayButton.
 */
package app.editor

import app.ui.binding.ToolbarBinding

class EnableButtonAction(private val binding: ToolbarBinding, private val index: Int) : () -> Unit
{
	override operator fun invoke()
	{
		when(index)
		{
			0 -> { enableButton() }
			1 -> { enableButton() }
			else -> { enableButton() }
		}
	}

	private fun enableButton()
	{
		when (index)
		{
			0 -> { binding.centerView.isEnabled = true }
			1 -> { binding.bottomButton.isEnabled = true }
			else -> { binding.overlayButton.isEnabled = true }
		}
		//0-centerView 1-bottomButton 2-overlayButton

	}
}
