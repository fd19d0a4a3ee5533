package handler

/**
 * What the login screens ask of their host, LoginSignUpActivity: go back one screen, leave for
 * home, or open a url in the login graph's web view.
 */
interface LoginSignUpHandler {
    fun onNavigateBack()

    fun onNavigateHome()

    fun onOpenUrl(url: String)

    /** The e-mail login screens of the sign-up flow (LoginSignUpMainFragment). */
    fun navigateToLoginEmailFragment()

    fun navigateToForgotPasswordEmailFragment()

    fun navigateToSignupFragment()

    fun navigateToHomeAfterSignUp(signedUp: Boolean = true)

    fun hideKeyboard()
}
