/*
 * Holds direct references to every view of the bid entry screen, so AddPlayGame can reach them
 * without lookups. inflate builds the layout and hands its root to bind, which finds each view by
 * id once and passes it to the private constructor. AddPlayGame hides or shows digitTxt, panaTxt,
 * session and halfSangamSwitch per game, and reads open, close and the switch when a bid is added.
 */
package com.melrivio.kalyan.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrivio.kalyan.R

/** View binding of layout/activity_add_play_game.xml, written by hand in the shape of a generated one. */
class ActivityAddPlayGameBinding private constructor(
    val root: LinearLayout,
    val tool: ToolbarBinding,
    val session: RadioGroup,
    val open: RadioButton,
    val close: RadioButton,
    val halfSangamSwitch: Switch,
    val digitTxt: EditText,
    val panaTxt: EditText,
    val point: EditText,
    val add: Button,
    val recycle: RecyclerView,
    val totalBid: TextView,
    val totalPoint: TextView,
    val submit: Button,
) {
    companion object {
        /**
         * The inflater is always called with attach false. When asked, attaching is done
         * afterwards with addView, and a null parent leaves the view unattached.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ActivityAddPlayGameBinding {
            val root = inflater.inflate(R.layout.activity_add_play_game, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Arguments go by position, so their order must match the constructor. The cast fails if
         * the root is not a LinearLayout, and a missing id fails when its null reaches a non-null
         * parameter.
         */
        fun bind(root: View) = ActivityAddPlayGameBinding(
            root as LinearLayout,
            ToolbarBinding.bind(root.findViewById(R.id.tool)),
            root.findViewById(R.id.session),
            root.findViewById(R.id.open),
            root.findViewById(R.id.close),
            root.findViewById(R.id.halfSangamSwitch),
            root.findViewById(R.id.digit_txt),
            root.findViewById(R.id.pana_txt),
            root.findViewById(R.id.point),
            root.findViewById(R.id.add),
            root.findViewById(R.id.recycle),
            root.findViewById(R.id.total_bid),
            root.findViewById(R.id.total_point),
            root.findViewById(R.id.submit),
        )
    }
}
