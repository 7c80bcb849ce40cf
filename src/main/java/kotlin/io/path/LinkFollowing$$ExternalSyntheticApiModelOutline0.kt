/*
 * Forwards single calls to Android and Java APIs: building a file-system exception, reading a
 * view's window insets or autofill id, setting shadow colors and focus highlight, filling autofill
 * structures and creating a resource loader. The helpers share no state and need no call order.
 */
package kotlin.io.path

import android.content.res.loader.ResourcesLoader
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout
import java.nio.file.FileSystemException

// Static wrappers around platform APIs that need a newer API level.
object `LinkFollowing$$ExternalSyntheticApiModelOutline0` {
  /**
   * JvmStatic exposes each helper as a plain static method to Java callers.
   */
  @JvmStatic
  fun m(message: String?): FileSystemException =
    FileSystemException(message)

  @JvmStatic
  fun m_2() {}
  @JvmStatic
  fun `m$1`() {}
  @JvmStatic
  fun m(view: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
    // Yields null while the view is not attached to a window.
    return view.rootWindowInsets
  }
  @JvmStatic
  fun m(view: TextInputLayout): AutofillId? {
    return view.autofillId
  }
  @JvmStatic
  fun m(view: BottomAppBar, color: Int) {
    view.outlineAmbientShadowColor = color
  }
  @JvmStatic
  fun m(view: NavigationBarItemView, enabled: Boolean) {
    view.setDefaultFocusHighlightEnabled(enabled)
  }
  @JvmStatic
  fun m(view: TextInputLayout, structure: ViewStructure, flags: Int) {
    view.onProvideAutofillStructure(structure, flags)
  }
  /**
   * Sets the spot shadow color, pairing with the ambient-color overload above.
   */
  @JvmStatic
  fun `m$1`(view: BottomAppBar, color: Int) {
    view.outlineSpotShadowColor = color
  }
  @JvmStatic
  fun `m$1`(view: TextInputLayout, structure: ViewStructure, flags: Int) {
    // Fills virtual child nodes, unlike the plain autofill structure call above.
    view.onProvideAutofillVirtualStructure(structure, flags)
  }
  @JvmStatic
  fun m(): ResourcesLoader {
    return ResourcesLoader()
  }
}
