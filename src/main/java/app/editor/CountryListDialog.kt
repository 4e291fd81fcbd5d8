/*
 * Shows a searchable list of countries, read from the app's database, in a bottom sheet.
 * onCreateView inflates the layout and builds the binding. onViewCreated then loads the rows into
 * countries and gives the list, the search field and the clear button their adapter, watcher and
 * click handler, so it relies on the binding already existing. onCreateDialog attaches the shared
 * show listener that prepares the sheet.
 */
package app.editor

import android.database.sqlite.SQLiteDatabase
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.GallerySearchWatcher
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.border.ImageCountryAdapter
import app.callbacks.HIDCallback
import app.gradient.model.Country
import app.ui.ClickDispatcher
import app.ui.binding.InputRowBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pn.circleprofilepicture.App
import com.pn.circleprofilepicture.R

class CountryListDialog : BottomSheetDialogFragment {

    lateinit var binding: InputRowBinding

    /**
     * Replaced, not appended to, on each onViewCreated; it ends up empty when the database does
     * not open.
     */
    @JvmField
    var countries: ArrayList<Country> = ArrayList()

    /**
     * Only the HIDCallback constructor sets this, so it stays null when the framework recreates
     * the fragment through the no-argument constructor.
     */
    var listener: Function1<*, *>? = null

    constructor()

    constructor(
        listener: HIDCallback) {
        this.listener = listener
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Set in onCreate so the theme is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.dialog_country_list, viewGroup, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.btnClear
        run {
            // A failed lookup leaves run with id still naming that view, so the exception below
            // reports it; for example, a missing recyclerView is reported as R.id.recyclerView.
            val btnClear = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.searchEdt
            val searchEdt = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            val root = view as LinearLayout
            this.binding = InputRowBinding(root, btnClear, recyclerView, searchEdt, 0)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        val dbHelper = (requireActivity().application as App).dbHelper!!

        val countryList = ArrayList<Country>()

        if (dbHelper.openDatabase()) {
            val db = dbHelper.database as SQLiteDatabase?
            val cursor = db!!.query("Country", null, "date != \"\"", null, null, null, "name")
            while (cursor.moveToNext()) {
                val country = Country()
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing
                // from the table.
                country.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                country.name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                country.date = cursor.getString(cursor.getColumnIndexOrThrow("date"))
                country.flag = cursor.getString(cursor.getColumnIndexOrThrow("flag"))
                countryList.add(country)
            }
            cursor.close()
        }

        countries = countryList

        val adapter = ImageCountryAdapter(this)

        binding.inputField.addTextChangedListener(GallerySearchWatcher(adapter, 2))

        val layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.layoutManager = layoutManager
        binding.itemList.setItemViewCacheSize(20)
        binding.itemList.setHasFixedSize(true)
        binding.itemList.adapter = adapter

        binding.actionButton.setOnClickListener(ClickDispatcher(this, 7))
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // Mode 0 matches this class in BottomSheetShowListener; any other mode would cast this
        // dialog to LanguageDialog and fail.
        dialog.setOnShowListener(BottomSheetShowListener(this, 0))
        return dialog
    }

    companion object {
        const val DEFAULT_TAG = 0
    }
}
