/*
 * Builds and shows modal Android AlertDialogs for the KYC SDK, one method per dialog variant. Each
 * method inflates popup_fullscreen or popup_ok_cancel, tints the background and texts from
 * KycSdkThemeColor, and fills the texts from the arguments or from KYCTextLanguage. It then wires
 * the button listeners, turns off back-key and outside-tap cancellation, and shows the dialog.
 * Results reach the caller only through those listeners, as a DialogClickCallback, a Boolean
 * lambda, or by finishing the activity. Every method except the dopa chooser also requests
 * FLAG_SECURE. Nothing is kept between calls, so each call builds its own dialog and must run on
 * the UI thread with an activity whose window is still alive.
 */
package th.co.bribeza.kyc_lib.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.graphics.BlendMode
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import norterio.BlendModeColorFilterHelper
import norterio.BlendModeInitializer
import androidx.core.content.ContextCompat

import app.strings.NativeStringDecoder
import app.window.WindowFlags

import th.co.bribeza.kyc_lib.R
import th.co.bribeza.kyc_lib.callback.DialogClickCallback
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic

/**
 * Holds no fields. Each method creates, configures and shows its own AlertDialog and does not
 * return it, so callers cannot dismiss a dialog themselves. The dialog closes only through its own
 * button listeners.
 */
class AlertDialogUtil {
    /**
     * Shows a single-button dialog on the fullscreen style, with caller-supplied title, detail and
     * button texts. Tapping the button reports callback.onClick(true) once and closes the dialog.
     * There is no negative result, because the layout has only the one button and back and outside
     * taps are turned off.
     */
    @SuppressLint("SetTextI18n")
    fun showAlertDialogFullscreen(
        activity: Activity,
        title: String,
        detail: String,
        okText: String,
        callback: DialogClickCallback
    ) {
        // Unlike the other methods, this one passes kycFullscreenAlertDialogStyle to the builder,
        // so the window takes that theme rather than the activity's default dialog theme.
        val alertDialog = AlertDialog.Builder(activity, R.style.kycFullscreenAlertDialogStyle).create()

            val inflater = activity.layoutInflater
            // Inflating with a null parent drops the root's layout_ attributes, so the dialog
            // window decides the size of the content.
            val dialogView = inflater.inflate(R.layout.popup_fullscreen, null)
            val dialog_parent: LinearLayout = dialogView.findViewById(R.id.dialog_parent)
            val title_TextView: TextView = dialogView.findViewById(R.id.title_TextView)
            val detailTextView: TextView = dialogView.findViewById(R.id.detailTextView)
            val okButtonTextView: TextView = dialogView.findViewById(R.id.okButtonTextView)
            val emojiImage = dialogView.findViewById<AppCompatImageView>(R.id.emijiImage)

            // Apply color tint using BlendMode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // BlendMode exists only from Android Q onward, so this branch is taken at API 29
                // and above. SRC_ATOP recolours the drawable's opaque pixels with the theme
                // background while keeping its shape, such as rounded corners.
                val background = dialog_parent.background
                // Called right before each filter is created on this path, in the same way in
                // every method here.
                BlendModeInitializer.initialize()
                background.colorFilter = BlendModeColorFilterHelper.createBlendModeColorFilter(
                    KycSdkThemeColor.kycSdkBackground, BlendMode.SRC_ATOP)
            }
            else {
                // Below Q the same SRC_ATOP tint is applied through the deprecated PorterDuff
                // overload, so both API ranges look the same.
                @Suppress("DEPRECATION")
                dialog_parent.background.setColorFilter(
                    KycSdkThemeColor.kycSdkBackground,PorterDuff.Mode.SRC_ATOP)
            }
            okButtonTextView.setTextColor(KycSdkThemeColor.kycSdkTextSubmitButton)
            detailTextView.setTextColor(KycSdkThemeColor.kycSdkTextDescriptionMy)
            // The title and emoji tint come from resource colours, not from KycSdkThemeColor. If
            // uiMode equals the decoded constant, the Light resource is used; any other value,
            // including an unset one, falls through to the Dark resource.
            if(ValueTemp.uiMode == NativeStringDecoder.decrypt("HWke")){
                title_TextView.setTextColor(ContextCompat.getColor(activity,R.color.kycSdkTextTitleMy))
                emojiImage.imageTintList = ContextCompat.getColorStateList(activity,R.color.kycSdkTextTitleMy)
            }
            else {
                title_TextView.setTextColor(ContextCompat.getColor(activity,R.color.kycSdkTextTitleMyDark))
                emojiImage.imageTintList = ContextCompat.getColorStateList(activity,R.color.kycSdkTextTitleMyDark)
            }
            okButtonTextView.text = okText
            title_TextView.text = title
            detailTextView.text = detail

            // The isShowing guard means a second quick tap, landing after dismiss, cannot report
            // onClick twice. The callback runs before dismiss, so it still sees the dialog on
            // screen.
            okButtonTextView.setOnClickListener {
                if(alertDialog.isShowing) {
                    callback.onClick(true)
                    alertDialog.dismiss()
                }
            }

            dialog_parent.setOnClickListener {
                // Intentionally empty: consumes clicks on the parent view
            }

            // Passes FLAG_SECURE as both value and mask, in the same shape as Window.setFlags. On
            // Android this keeps the dialog's content out of screenshots, screen recording and
            // non-secure displays.
            alertDialog.window?.let {
                WindowFlags.setFlags(it, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
            // With both cancel paths off, the back key and outside touches cannot close the
            // dialog. The button listener is therefore the only way out, and it always reports a
            // result.
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setView(dialogView)
            // A transparent window background removes the default dialog frame, so only the
            // inflated layout's own tinted background is visible.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // An exception from show(), such as a BadTokenException when the activity's window is
            // already gone, is swallowed. In that case nothing appears and the callback never
            // fires, so the caller cannot tell the dialog was skipped.
            try {
                if(!alertDialog.isShowing)
                    alertDialog.show()
            }
            catch (ex: Exception){
                // Error occurred when show Dialog
            }

    }
    /**
     * Shows a title with OK and, optionally, a cancel button, and reports the tap through
     * onResult. Example: with useCustomButtons false, the buttons show kyc_text_ok and
     * kyc_text_retry, the cancel button and divider are GONE, and the only outcome is
     * onResult(true). With true, both buttons are visible with okText and cancelText, and cancel
     * reports onResult(false). The decoded default texts are used only when useCustomButtons is
     * true and the caller leaves them out.
     */
    @SuppressLint("SetTextI18n")
    fun showAlertDialogOk(activity: Activity,title:String,okText:String = NativeStringDecoder.decrypt("HWk3"),
                          cancelText:String = NativeStringDecoder.decrypt("HWk3"),
                          useCustomButtons:Boolean = false,
                          onResult:(Boolean) -> Unit) {
        // Uses the activity's default dialog theme. The look comes from the inflated layout and
        // the tints set below.
        val alertDialog = AlertDialog.Builder(
            activity).create()
            val inflater = LayoutInflater.from(activity)
            val dialogView = inflater.inflate(R.layout.popup_ok_cancel, null)
            val dialog_parent: LinearLayout =
                dialogView.findViewById(R.id.dialog_parent)
            val title_TextView: TextView = dialogView.findViewById(R.id.title_TextView)
            val cancelButton_TextView: TextView = dialogView.findViewById(R.id.cancelButton_TextView)
            val okButton_TextView: TextView = dialogView.findViewById(R.id.okButton_TextView)
            val lineBetweenButton_View: View = dialogView.findViewById(R.id.lineBetweenButton_View)

            // In popup_ok_cancel the tint goes on bgPopUpBackground, not on dialog_parent, which
            // only receives the empty click listener.
            val bgPopUpBackground: LinearLayout = dialogView.findViewById(R.id.bgPopUpBackground)
            val lineUpButton_View = dialogView.findViewById<View>(R.id.lineUpButton)
            // Apply color filters
            lineUpButton_View.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
            lineUpButton_View.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val background = bgPopUpBackground.background
                BlendModeInitializer.initialize()
                background.colorFilter = BlendModeColorFilterHelper.
                createBlendModeColorFilter(
                    KycSdkThemeColor.kycSdkBackground,
                    BlendMode.SRC_ATOP
                )
            } else{
                @Suppress("DEPRECATION")
                bgPopUpBackground.background.setColorFilter(
                    KycSdkThemeColor.kycSdkBackground,PorterDuff.Mode.SRC_ATOP)
            }

            title_TextView.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
            okButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
            cancelButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)

            title_TextView.text = title

            // Both the text and the visibility of the second button depend on this flag. The
            // localized texts in the else branch are set even though the cancel button is then
            // hidden.
            if(useCustomButtons) {
                okButton_TextView.text = okText
                cancelButton_TextView.text = cancelText
                lineBetweenButton_View.visibility = View.VISIBLE
                cancelButton_TextView.visibility = View.VISIBLE
            }
            else {
                okButton_TextView.text = KYCTextLanguage.kyc_text_ok
                cancelButton_TextView.text = KYCTextLanguage.kyc_text_retry
                lineBetweenButton_View.visibility = View.GONE
                cancelButton_TextView.visibility = View.GONE
            }

            // onResult is invoked first, and the dialog then closes only if it is still shown.
            okButton_TextView.setOnClickListener {
                onResult.invoke(true)
                if(alertDialog.isShowing) alertDialog.dismiss()
            }

            dialog_parent.setOnClickListener {
                // Intentionally empty: consumes clicks on the parent view
            }

            cancelButton_TextView.setOnClickListener {
                onResult.invoke(false)
                if(alertDialog.isShowing) alertDialog.dismiss()
            }

            alertDialog.window?.let {
                WindowFlags.setFlags(it, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setView(dialogView)
            // Dialog windows exist as soon as create() returns, so the non-null assertion holds
            // here.
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // As in the fullscreen dialog, an exception from show() is swallowed, and onResult is
            // then never called.
            try {
                if(!alertDialog.isShowing)
                    alertDialog.show()
            }
            catch (ex: Exception) {
                // Error occurred when show Dialog
            }
    }

    /**
     * Shows an error-style message whose title is a decoded prefix followed by messMessage.
     * Closing it through either button dismisses the dialog and then finishes the activity.
     * Because the cancel button is hidden, OK is the only way out, and it always ends the
     * activity.
     */
    @SuppressLint("SetTextI18n")
    fun showAlertDialog_finish(activity: Activity, messMessage: String) {
        val alertDialog = AlertDialog.Builder(activity).create()
            // Here FLAG_SECURE is set before the view is inflated. The window already exists after
            // create(), so this order has the same effect as setting it after the view.
            alertDialog.window?.let {
                WindowFlags.setFlags(it, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
            val inflater = LayoutInflater.from(activity)
            val dialogView = inflater.inflate(R.layout.popup_ok_cancel, null)
            val dialog_parent: LinearLayout =
                dialogView.findViewById(R.id.dialog_parent)
            val title_TextView: TextView = dialogView.findViewById(R.id.title_TextView)
            val cancelButton_TextView: TextView = dialogView.findViewById(R.id.cancelButton_TextView)
            val okButton_TextView: TextView = dialogView.findViewById(R.id.okButton_TextView)
            val lineBetweenButton_View: View = dialogView.findViewById(R.id.lineBetweenButton_View)

            val bgPopUpBackground: LinearLayout = dialogView.findViewById(R.id.bgPopUpBackground)
            val lineUpButton_View = dialogView.findViewById<View>(R.id.lineUpButton)
            // Apply color filters
            lineUpButton_View.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
            lineUpButton_View.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val background = bgPopUpBackground.background
                BlendModeInitializer.initialize()
                background.colorFilter = BlendModeColorFilterHelper.createBlendModeColorFilter(
                    KycSdkThemeColor.kycSdkBackground, BlendMode.SRC_ATOP)
            }
            else {
                @Suppress("DEPRECATION")
                bgPopUpBackground.background.setColorFilter(
                    KycSdkThemeColor.kycSdkBackground,PorterDuff.Mode.SRC_ATOP)
            }

            title_TextView.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
            okButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
            cancelButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)

            cancelButton_TextView.text = KYCTextLanguage.kyc_text_retry
            okButton_TextView.text = KYCTextLanguage.kyc_text_ok
            // The decoded prefix is concatenated directly with messMessage, so any separator must
            // come from the prefix or from the message.
            title_TextView.text = NativeStringDecoder.decrypt("HWkB") + messMessage

            lineBetweenButton_View.visibility = View.GONE
            cancelButton_TextView.visibility = View.GONE

            // Dismissing before finish() removes the dialog window while its activity is still
            // alive, which avoids Android's leaked-window report when the activity is destroyed.
            okButton_TextView.setOnClickListener {
                if(alertDialog.isShowing) {
                    alertDialog.dismiss()
                    activity.finish()
                }
            }

            dialog_parent.setOnClickListener {
                // Intentionally empty: consumes clicks on the parent view
            }

            // The listener behaves the same as OK's even though this button is GONE, so making it
            // visible would also finish the activity.
            cancelButton_TextView.setOnClickListener {
                if(alertDialog.isShowing) {
                    alertDialog.dismiss()
                    activity.finish()
                }
            }
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setView(dialogView)
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            try {
                if(!alertDialog.isShowing)
                    alertDialog.show()
            }
            catch (ex: Exception) {
                // Error occurred when show Dialog
            }
    }

    /**
     * Shows a decoded prefix plus messMessage with OK and retry buttons. Neither button reports
     * anything: both only dismiss the dialog, so the caller learns nothing about the choice.
     * Unlike the other FLAG_SECURE dialogs, the call to show() is not wrapped, so an exception
     * from it reaches the caller.
     */
    fun showAlertDialog_ok_cancel(activity: Activity, messMessage: String) {
        val alertDialog = AlertDialog.Builder(activity).create()
            alertDialog.window?.let {
                WindowFlags.setFlags(it, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
            val inflater = LayoutInflater.from(activity)
            val dialogView = inflater.inflate(R.layout.popup_ok_cancel, null)
            val dialog_parent: LinearLayout = dialogView.findViewById(R.id.dialog_parent)
            val title_TextView: TextView = dialogView.findViewById(R.id.title_TextView)
            val cancelButton_TextView: TextView = dialogView.findViewById(R.id.cancelButton_TextView)
            val okButton_TextView: TextView = dialogView.findViewById(R.id.okButton_TextView)
            val lineBetweenButton_View: View = dialogView.findViewById(R.id.lineBetweenButton_View)

            val bgPopUpBackground: LinearLayout = dialogView.findViewById(R.id.bgPopUpBackground)
            val lineUpButton_View = dialogView.findViewById<View>(R.id.lineUpButton)
            // Apply color filters
            lineUpButton_View.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
            lineUpButton_View.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val background = bgPopUpBackground.background
                BlendModeInitializer.initialize()
                background.colorFilter = BlendModeColorFilterHelper.
                createBlendModeColorFilter(
                    KycSdkThemeColor.kycSdkBackground,
                    BlendMode.SRC_ATOP
                )
            }
            else{
                @Suppress("DEPRECATION")
                bgPopUpBackground.background.setColorFilter(
                    KycSdkThemeColor.kycSdkBackground,PorterDuff.Mode.SRC_ATOP)
            }

            title_TextView.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
            okButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
            cancelButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)

            cancelButton_TextView.text = KYCTextLanguage.kyc_text_retry
            okButton_TextView.text = KYCTextLanguage.kyc_text_ok
            // Both buttons stay visible, since this method never hides the divider or the cancel
            // button.
            title_TextView.text = NativeStringDecoder.decrypt("HWkN") + messMessage

            dialog_parent.setOnClickListener {
                // Intentionally empty: consumes clicks on the parent view
            }


            // The isShowing guards keep a repeated tap after dismiss from calling dismiss again.
            okButton_TextView.setOnClickListener {
                if(alertDialog.isShowing) alertDialog.dismiss()
            }

            cancelButton_TextView.setOnClickListener {
                if(alertDialog.isShowing) alertDialog.dismiss()
            }
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setView(dialogView)
            alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The dialog was created a few lines above and has not been shown yet, so this check
            // passes on every call.
            if(!alertDialog.isShowing)
                alertDialog.show()
    }

    /**
     * Asks which check follows a back-card read that failed: the state-register check (OK:
     * callback.onClick(true)) or typing the card's five fields (the other button: onClick(false)).
     * Each button reports once and closes the dialog; back and outside taps cannot close it.
     */
    fun showAlertDialog_dopa_or_dopa5(activity: Activity, callback: DialogClickCallback) {
        val alertDialog = AlertDialog.Builder(activity).create()
        // This dialog skips the background and divider tinting, so those parts keep the colours
        // defined in the layout. Only the three texts are recoloured.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.popup_ok_cancel, null)
        val title_TextView: TextView = dialogView.findViewById(R.id.title_TextView)
        val cancelButton_TextView: TextView = dialogView.findViewById(R.id.cancelButton_TextView)
        val okButton_TextView: TextView = dialogView.findViewById(R.id.okButton_TextView)
        title_TextView.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
        okButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
        cancelButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
        title_TextView.text = KYCTextLanguage.kyc_text_title_dopa_pure
        okButton_TextView.text = KYCTextLanguage.kyc_text_confirm_dopa
        // The second label comes from KYCLanguageDynamic's response subtitles rather than from
        // KYCTextLanguage, so it follows whatever language data that object holds when the dialog
        // is built.
        cancelButton_TextView.text = KYCLanguageDynamic.responseSubtitlesLanguage.DOPA5FIELD
        okButton_TextView.setOnClickListener {
            if (alertDialog.isShowing) {
                callback.onClick(true)
                alertDialog.dismiss()
            }
        }
        cancelButton_TextView.setOnClickListener {
            if (alertDialog.isShowing) {
                callback.onClick(false)
                alertDialog.dismiss()
            }
        }
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setView(dialogView)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Called without an isShowing check or a try block, so a show() failure is thrown to the
        // caller.
        alertDialog.show()
    }

    /**
     * Shows a decoded prefix plus messMessage with a single OK button that reports
     * callback.onClick(true) and then closes. The cancel button and divider are GONE, so
     * onClick(false) is reachable only if that button is made visible. With back and outside taps
     * off, the dialog stays up until OK is pressed.
     */
    @SuppressLint("SetTextI18n")
    fun showAlertDialog_ok_lock(
        activity: Activity,
        messMessage: String,
        callback: DialogClickCallback
    ) {
        val alertDialog = AlertDialog.Builder(activity).create()

            val inflater = LayoutInflater.from(activity)
            val dialogView = inflater.inflate(R.layout.popup_ok_cancel, null)
            val dialog_parent: LinearLayout = dialogView.findViewById(R.id.dialog_parent)
            val title_TextView: TextView = dialogView.findViewById(R.id.title_TextView)
            val cancelButton_TextView: TextView = dialogView.findViewById(R.id.cancelButton_TextView)
            val okButton_TextView: TextView = dialogView.findViewById(R.id.okButton_TextView)
            val lineBetweenButton_View: View = dialogView.findViewById(R.id.lineBetweenButton_View)

            val bgPopUpBackground: LinearLayout = dialogView.findViewById(R.id.bgPopUpBackground)
            val lineUpButton_View = dialogView.findViewById<View>(R.id.lineUpButton)
            // Apply color filters
            lineUpButton_View.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)
            lineUpButton_View.setBackgroundColor(KycSdkThemeColor.kycSdkDividerPopup)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val background = bgPopUpBackground.background
                BlendModeInitializer.initialize()
                background.colorFilter = BlendModeColorFilterHelper.
                createBlendModeColorFilter(
                    KycSdkThemeColor.kycSdkBackground,
                    BlendMode.SRC_ATOP
                )
            }
            else{
                @Suppress("DEPRECATION")
                bgPopUpBackground.background.setColorFilter(
                    KycSdkThemeColor.kycSdkBackground,PorterDuff.Mode.SRC_ATOP)
            }

            title_TextView.setTextColor(KycSdkThemeColor.kycSdkTextTitle)
            okButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)
            cancelButton_TextView.setTextColor(KycSdkThemeColor.kycSdkTextNormal)

            okButton_TextView.text = KYCTextLanguage.kyc_text_ok
            // Only the OK text is set. The hidden cancel button keeps whatever text the layout
            // gives it.
            title_TextView.text = NativeStringDecoder.decrypt("HWfL") + messMessage

            lineBetweenButton_View.visibility = View.GONE
            cancelButton_TextView.visibility = View.GONE

            // The callback fires before dismiss and only while the dialog is showing, so each
            // dialog reports at most one result.
            okButton_TextView.setOnClickListener {
                if(alertDialog.isShowing) {
                    callback.onClick(true)
                    alertDialog.dismiss()
                }
            }

            dialog_parent.setOnClickListener {
                // Intentionally empty: consumes clicks on the parent view
            }

            cancelButton_TextView.setOnClickListener {
                if(alertDialog.isShowing) {
                    callback.onClick(false)
                    alertDialog.dismiss()
                }
            }
            alertDialog.window?.let {
                WindowFlags.setFlags(it, WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
            alertDialog.setCancelable(false)
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setView(dialogView)
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // If show() throws, the exception is swallowed, no dialog appears, and the callback
            // never runs. The caller must not wait on this callback as its only way to continue.
            try {
                if(!alertDialog.isShowing)
                    alertDialog.show()
            }
            catch (ex: Exception){
                // Error occurred when show Dialog
            }
    }
}
