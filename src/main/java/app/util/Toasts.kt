package app.util

import android.content.Context
import b6.h_2

// The app's toasts (b6.h_2) as the top-level functions its Kotlin callers import.

fun showToast(context: Context, resId: Int) = h_2.R(context, resId)

fun showToast(context: Context, message: String) = h_2.showToast(context, message)
