package app.login.flow

import android.content.Intent
import app.core.DialogHelper
import app.core.SessionStore
import app.remote.NotificationRegistrar
import com.torlarel.app.activity.SplashActivity
import com.torlarel.app.login.LoginSignUpActivity
import java.util.HashMap

suspend fun LoginSignUpActivity.DeleteAccountCoroutine(deleteUrl: String) {
    val progressDialog = DialogHelper.createProgressDialog(this)
    // Fails fast if the activity's service has not been injected.
    rtService
    val service = NotificationRegistrar.rtService
    // With no stored "delete_account_route", deleteUrl is used unchanged.
    val fullUrl = deleteUrl + SessionStore.prefs.getString("delete_account_route", "")

    // If this call throws, the dialog is closed and the session is kept.
    try {
        service.postModalFields(fullUrl, HashMap())
    } finally {
        progressDialog.cancel()
    }

    // The session is cleared before SplashActivity starts; finish() keeps back from returning
    // here.
    SessionStore.clearAll()
    val intent = Intent(this, SplashActivity::class.java)
    startActivity(intent)
    finish()
}
