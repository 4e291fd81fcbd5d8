/*
 * Shows a full-screen dialog with a single text field and a save button, used to enter or edit a
 * line of text. onCreateView inflates the layout and wraps its two required views in a binding.
 * onStart then stretches the dialog window. onViewCreated fills the field from the arguments,
 * applies the colour, puts the cursor at the end and raises the soft keyboard. The save button's
 * clicks go to a ClickDispatcher built with this dialog and 12.
 */
package app.editor

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import app.ui.ClickDispatcher
import app.ui.binding.AddTextBinding
import com.pn.circleprofilepicture.R

class AddTextDialog : DialogFragment() {
    @JvmField
    var textColor = Color.WHITE
    @JvmField
    var dialogListener: TextInputListener? = null
    lateinit var binding: AddTextBinding
    @JvmField
    var inputMethodManager: InputMethodManager? = null

    companion object {
        const val defaultFlag = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.add_text_dialog, container, false)
        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> find(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnSave = find<ImageButton>(R.id.btnSave)
        val edtText = find<EditText>(R.id.edtText)
        binding = AddTextBinding(
            view as RelativeLayout,
            btnSave,
            edtText
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        dialog?.let {
            // Stretches the window to the whole screen and clears the default window background,
            // so only the inflated layout paints.
            it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        arguments?.let { bundle ->
            binding.edtText.setText(bundle.getString("extra_input_text", ""))
            // getInt returns 0 when the key is absent, so a bundle without a colour gives a fully
            // transparent text colour. With no bundle at all, the colour stays white.
            textColor = bundle.getInt("extra_color_code")
        }
        inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view.findViewById<ImageButton>(R.id.btnSave).let { btn ->
            binding.edtText.setTextColor(textColor)
            // Puts the cursor after the last character, for example at 5 for "Hello", so typing
            // appends.
            binding.edtText.setSelection(binding.edtText.text.length)
            binding.edtText.isFocusable = true
            // On API 28 and above, the keyboard request is posted to run 200 ms later on the main
            // looper. Below that, the keyboard is toggled at once with SHOW_FORCED, and
            // defaultFlag 0 is passed as the hide flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler(requireActivity().mainLooper).postDelayed({
                    inputMethodManager!!.showSoftInput(binding.edtText, 0)
                }, 200L)
            } else {
                inputMethodManager!!.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    defaultFlag
                )
            }
            btn.setOnClickListener(ClickDispatcher(this, 12))
        }
    }
}
