/*
 * Pops the pack details screen off the back stack; returns whether anything popped.
 */
package app.coroutines

import androidx.navigation.fragment.findNavController
import ralnodor.appsteam.stickersforwhatsapp.frg.PackDetailsFragment

fun deletePackNavigateTask(fragment: PackDetailsFragment): Boolean =
    fragment.findNavController().popBackStack()
