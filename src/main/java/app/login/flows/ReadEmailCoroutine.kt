/*
 * Takes the current text of the binding's header view and passes it to performLogin.
 */
package app.login.flows

import android.widget.EditText
import com.torlarel.app.login.v2.LoginSignUpMainFragment

internal suspend fun readEmailCoroutine(fragment: LoginSignUpMainFragment) {
    val binding = fragment.binding
    // The cast throws ClassCastException if headerView is not an EditText.
    val field = binding.headerView as EditText
    val email = field.text.toString()
    fragment.performLogin(email)
}
