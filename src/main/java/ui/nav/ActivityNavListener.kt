/*
 * Keeps MainActivity's search field, bottom bar and keyboard in step with navigation. On each
 * destination change it first publishes the destination to the activity's view model. It then
 * compares the destination with nodes looked up in the nav graph. On the key list it hides the
 * soft keyboard and shows the toolbar search. On the encryption or disguise screens it hides the
 * bottom app bar, and elsewhere it shows it.
 */
package ui.nav

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.FloatingWindow
import zalvilia.keyring_free.MainActivity
import zalvilia.keyring_free.R

class ActivityNavListener(
	private val activity: MainActivity
) : NavController.OnDestinationChangedListener {
	
	override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
		this.activity.mainActivityViewModel.destination.value = destination
		
		val hideKeyboard = destination == controller.graph.findNode(R.id.nav_keyList, true)
		val hideBottomBar = destination == controller.graph.findNode(R.id.encryptionFragment, true) || destination == controller.graph.findNode(
			R.id.disguiseFragment, true
		)
		
		if (hideKeyboard) {
			// Failures while hiding the keyboard are ignored
			try {
				this.activity.window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
				val inputMethodManager = (this.activity.getSystemService(INPUT_METHOD_SERVICE)) as InputMethodManager
				val imBinder: IBinder? = this.activity.findViewById<View>(R.id.nav)?.windowToken
				// The token comes from the nav view, so it is null when that view is absent.
				inputMethodManager.hideSoftInputFromWindow(imBinder, 0)
			} catch (_: Exception) {
			}
		}
		
		// Under a dialog the screen below keeps its search field.
		if (destination !is FloatingWindow) this.activity.findViewById<View?>(R.id.toolbarSearch)?.visibility = if (hideKeyboard) View.VISIBLE else View.GONE
		// Unlike the search field, this also updates for floating destinations.
		this.activity.findViewById<View?>(R.id.bottomAppBar)?.visibility = if (hideBottomBar) View.GONE else View.VISIBLE
	}
}
