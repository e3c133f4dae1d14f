package th.co.bribeza.kyc_lib.view

import android.text.method.ReplacementTransformationMethod

/** Shows the laser code of the card's back in capitals as it is typed. */
class IdCardTransformationMethod : ReplacementTransformationMethod() {
    override fun getOriginal(): CharArray = ('a'..'z').toList().toCharArray()

    override fun getReplacement(): CharArray = ('A'..'Z').toList().toCharArray()
}
