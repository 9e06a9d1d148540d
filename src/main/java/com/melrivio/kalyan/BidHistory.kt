/*
 * Shows the logged-in user's bid history for a chosen date range as a list. The two date strings,
 * startDate and endDate, are the state shared between the date pickers and the request: the
 * pickers overwrite them, and getBidHistory reads them on each call. The first load in onCreate,
 * the submit button and pull-to-refresh all go through getBidHistory. That method asks
 * GameViewModel for data and rebuilds the list's adapter from each result. Both dates are
 * formatted by sdf as yyyy-MM-dd.
 */
package com.melrivio.kalyan

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrivio.kalyan.adapter.BidHistoryAdapter
import com.melrivio.kalyan.databinding.ActivityBidHistoryBinding
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.GameViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BidHistory : AppCompatActivity() {

    private lateinit var gameViewModel: GameViewModel
    private lateinit var binding: ActivityBidHistoryBinding
    private lateinit var bidHistoryAdapter: BidHistoryAdapter
    var startDate:String=""
    var endDate:String=""

    // Locale.US keeps the digits the server reads, whatever the device's locale.
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Created once, so the picker opens on the day the screen was created, not on the date already
     * chosen.
     */
    private val calendar = Calendar.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBidHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        gameViewModel = ViewModelProvider(this).get(GameViewModel::class.java)
        setSupportActionBar(binding.tool.toolbar)
        supportActionBar?.title="Bid History"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tool.toolbar.navigationIcon?.setTint(resources.getColor(R.color.white))
        binding.tool.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Default range: first day of the current month up to today
        val currentDate = sdf.format(Date())
        val dateSplit = currentDate.split("-")
        // The formatted date splits into [yyyy, MM, dd]; keeping year and month and appending 01
        // gives the first of the month in the same format.
        startDate = dateSplit[0]+"-"+dateSplit[1]+"-01"
        endDate = currentDate

        binding.fromDate.setText(startDate)
        binding.endDate.setText(endDate)


        binding.fromDate.setOnClickListener {
            showDatePicker("from")
        }

        binding.endDate.setOnClickListener {
            showDatePicker("end")
        }

        binding.submit.setOnClickListener {
            getBidHistory()
        }

        binding.refresh.setOnRefreshListener {
            getBidHistory()
            // The spinner is cleared at once rather than when data arrives; the progress dialog
            // from getBidHistory covers the wait.
            binding.refresh.isRefreshing = false
        }
        getBidHistory()

    }

    private fun getBidHistory() {
        val loginModel = CommonFunctions.getLogin(this)
        // With no stored login nothing is requested and the list stays as it was.
        loginModel?.let {
            CommonFunctions.showProgressDialog(this)
            gameViewModel.getBidHistoryData(it.data!!.phone_number,startDate,endDate).observe(this, Observer {
                CommonFunctions.dismissProgressDialog()
                // A new adapter is built on every emitted result, replacing whatever the list
                // showed before.
                bidHistoryAdapter = BidHistoryAdapter(this,it.result)
                binding.recycle.layoutManager = LinearLayoutManager(this)
                binding.recycle.adapter = bidHistoryAdapter

            })
        }
    }

    /**
     * Only "from" and "end" update a field; any other type value opens the picker but discards the
     * selection.
     */
    private fun showDatePicker(type:String) {
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->
                val selectedDate = Calendar.getInstance()
                // The picker's month is zero-based, which is what Calendar.set expects, so no
                // adjustment is needed.
                selectedDate.set(year, monthOfYear, dayOfMonth)
                val formattedDate = sdf.format(selectedDate.time)
                if (type=="from") {
                    startDate = formattedDate
                    binding.fromDate.setText(startDate)
                }else if (type=="end"){
                    endDate = formattedDate
                    binding.endDate.setText(endDate)
                }


            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Blocks picking any day after now, though a start date later than the end date is still
        // accepted.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }
}
