/*
 * Pairs a success string with one nested Data record that holds wallet, limit, contact, share and
 * UPI payment fields.
 */
package com.melrivio.kalyan.model

data class WalletGetModel(
    val `data`: Data,
    val success: String
) {
    /**
     * Every amount, limit and time here is a non-null String, so callers must parse it before any
     * numeric check, such as comparing min_withdraw with max_withdraw.
     */
    data class Data(
        val admin_mobile: String,
        val admin_wp: String,
        val alert_message: String,
        val how_to_play: String,
        val m_pin: String,
        val max_deposite: String,
        val max_limit: String,
        val max_withdraw: String,
        val min_deposite: String,
        val min_limit: String,
        val min_withdraw: String,
        val phone_number: String,
        val share_message: String,
        val share_url: String,
        val start_time: String,
        val status: String,
        val upi_google: String,
        val upi_name: String,
        val upi_payment_id: String,
        val upi_phone: String,
        val wallet: String
    )
}
