/*
 * Callback that showAlertDialog runs when its OK button is pressed.
 */
package com.melrivio.kalyan.utils

interface OnPositiveButtonDialogClickListener {
    fun onButtonClick()
}
