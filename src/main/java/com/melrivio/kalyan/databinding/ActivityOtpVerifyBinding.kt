/*
 * Binds the OTP screen: a subtitle label, an OtpView entry, a resend label and a verify button,
 * all found once from the inflated root.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.melrivio.kalyan.R
import stubs.OtpView

/** View binding of layout/activity_otp_verify.xml, written by hand in the shape of a generated one. */
class ActivityOtpVerifyBinding private constructor(
    val root: LinearLayout,
    val subTxt: TextView,
    val otpView: OtpView,
    val resend: TextView,
    val buttonVerifyOTP: Button,
) {
    companion object {
        /**
         * The view is inflated unattached, and addView attaches it afterwards when attachToParent
         * is true and parent exists.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityOtpVerifyBinding {
            val root = inflater.inflate(R.layout.activity_otp_verify, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * subTxt and resend are both TextView, so their order in this call decides which field
         * gets which label.
         */
        fun bind(root: View) = ActivityOtpVerifyBinding(
            root as LinearLayout,
            root.findViewById(R.id.sub_txt),
            root.findViewById(R.id.otp_view),
            root.findViewById(R.id.resend),
            root.findViewById(R.id.buttonVerifyOTP),
        )
    }
}
