package com.zalvemex.android.library_header_view

/** Which header a header view shows: none yet, a login prompt, the last user's, or the signed-in user's. */
enum class SignInState {
    NO_STATE,
    NOT_SIGN_IN,
    LAST_SIGN_IN,
    SIGNED_IN
}
