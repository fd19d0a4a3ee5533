package app.login.coroutines

import com.torlarel.app.login.v3.RecoveryEmailFragment
import java.util.HashMap

/**
 * Hands the body unchanged to sendRecoveryEmail.
 */
internal suspend fun RecoveryEmailFragment.recoveryEmailSubmit(body: HashMap<String, String>) { sendRecoveryEmail(HashMap<String, Any>(body)) }
