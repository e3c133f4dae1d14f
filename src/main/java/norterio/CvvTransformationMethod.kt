package norterio

import android.text.method.PasswordTransformationMethod

/** Hides each card security code digit as a dot. */
class CvvTransformationMethod : PasswordTransformationMethod()
