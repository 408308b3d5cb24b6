/*
 * Expands a bottom sheet dialog fully as soon as it appears, for one of three fragment types
 * chosen by an integer code. onShow casts the stored fragment to the type the code selects, looks
 * up the sheet's container view in that fragment's dialog, and sets the container's
 * BottomSheetBehavior state to expanded. The dialog passed to onShow is not otherwise used.
 */
package app.coroutines

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ralnodor.appsteam.stickersforwhatsapp.R
import ralnodor.appsteam.stickersforwhatsapp.frg.ChooseEmoFragment
import ralnodor.appsteam.stickersforwhatsapp.frg.EditPackFragment
import ralnodor.appsteam.stickersforwhatsapp.frg.NewPackFragment

/**
 * Code 0 expects a ChooseEmoFragment, 1 an EditPackFragment, and any other value a
 * NewPackFragment. A fragment that does not match its code throws ClassCastException at the cast.
 */
class BottomSheetShowListener(private val obj: BottomSheetDialogFragment, private val int: Int): DialogInterface.OnShowListener{
    override fun onShow(dialogInterface: DialogInterface) {
        when (int) {
            0 ->{// ChooseEMO
                val cls = obj as ChooseEmoFragment
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val parentLayout =
                    cls.dialog?.findViewById<FrameLayout>(
                        R.id.design_bottom_sheet
                    )
                // The !! throws NullPointerException if the fragment has no dialog or the
                // container is not found. Unlike the first two cases, the last branch skips
                // expansion instead of throwing.
                val behaviour = BottomSheetBehavior.from(parentLayout!!)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
            1 ->{//Edit pack
                val cls = obj as EditPackFragment
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val parentLayout =
                    cls.dialog?.findViewById<FrameLayout>(
                        R.id.design_bottom_sheet
                    )
                val behaviour = BottomSheetBehavior.from(parentLayout!!)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
            else -> {//New pack
                val cls = obj as NewPackFragment
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val parentLayout =
                    cls.dialog?.findViewById<FrameLayout>(
                        R.id.design_bottom_sheet
                    )
                val behaviour = parentLayout?.let { BottomSheetBehavior.from(it) }
                behaviour?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

}
