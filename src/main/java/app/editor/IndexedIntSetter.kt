/*
 * Writes one colour into a single slot of a colour collection, chosen by kind. Kind 0 targets
 * ColorsDialog's view model, 1 GradientFragment, 2 RadialGradientFragment, 3 StripeShapeSheet, and
 * any other kind SweepShapeFragment. Each branch edits the current value in place and assigns it
 * back, so observers of that LiveData are notified.
 */
package app.editor

import kotlin.jvm.internal.Lambda

class IndexedIntSetter(
    private val fragment: ThemedBottomSheet,
    private val index: Int,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    fun setValue(color: Int) {
        // Kind 0 dereferences with !!, so a null value throws there. The other kinds skip the
        // write when the value is null. An index outside the collection throws in every branch.
        if (kind == 0) {
            val colorsDialog = fragment as ColorsDialog
            val colors = colorsDialog.getViewModel().colors.value!!
            colors[index] = color
            colorsDialog.getViewModel().colors.value = colors
        } else if (kind == 1) {
            val gradientFragment = fragment as GradientFragment
            (gradientFragment.colorsLiveData.value as ArrayList<Int>?)?.let { list ->
                list[index] = color
                gradientFragment.colorsLiveData.value = list
            }
        } else if (kind == 2) {
            val radialGradientFragment = fragment as RadialGradientFragment
            (radialGradientFragment.colorsLiveData.value as ArrayList<Int>?)?.let { colorsList ->
                colorsList[index] = color
                radialGradientFragment.colorsLiveData.value = colorsList
            }
        } else if (kind == 3) {
            val stripeShapeSheet = fragment as StripeShapeSheet
            (stripeShapeSheet.colorLiveData.value as ArrayList<Int>?)?.let { list ->
                list[index] = color
                stripeShapeSheet.colorLiveData.value = list
            }
        } else {
            val sweepShapeFragment = fragment as SweepShapeFragment
            (sweepShapeFragment.gradientData.value as ArrayList<Int>?)?.let { list ->
                list[index] = color
                sweepShapeFragment.gradientData.value = list
            }
        }
    }

    override fun invoke(p1: Any?) {
        // Any Number is narrowed with toInt, so a Long colour keeps only its low 32 bits.
        setValue((p1 as Number).toInt())
    }
}
