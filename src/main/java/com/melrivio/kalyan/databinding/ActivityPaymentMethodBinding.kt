/*
 * Binds the payment method screen: a toolbar, three payment option rows each with its own check
 * image, a mobile entry and a submit button.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.melrivio.kalyan.R

/** View binding of layout/activity_payment_method.xml, written by hand in the shape of a generated one. */
class ActivityPaymentMethodBinding private constructor(
    val root: LinearLayout,
    val tool: ToolbarBinding,
    val phonepeLay: LinearLayout,
    val phonePayCheck: ImageView,
    val paytmLay: LinearLayout,
    val paytmCheck: ImageView,
    val googlePayLay: LinearLayout,
    val googlePayCheck: ImageView,
    val mobile: EditText,
    val submit: Button,
) {
    companion object {
        /**
         * Inflation never attaches the view directly; when attachToParent is set and parent is
         * non-null, the root is added afterwards.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityPaymentMethodBinding {
            val root = inflater.inflate(R.layout.activity_payment_method, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each option row is followed by its check image. Because all rows are LinearLayout and
         * all checks are ImageView, only the order here keeps each row paired with its own check.
         */
        fun bind(root: View) = ActivityPaymentMethodBinding(
            root as LinearLayout,
            ToolbarBinding.bind(root.findViewById(R.id.tool)),
            root.findViewById(R.id.phonepe_lay),
            root.findViewById(R.id.phonePayCheck),
            root.findViewById(R.id.paytm_lay),
            root.findViewById(R.id.paytmCheck),
            root.findViewById(R.id.google_pay_lay),
            root.findViewById(R.id.googlePayCheck),
            root.findViewById(R.id.mobile),
            root.findViewById(R.id.submit),
        )
    }
}
