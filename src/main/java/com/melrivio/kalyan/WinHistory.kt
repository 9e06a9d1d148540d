/*
 * Shows the logged-in user's win records for a date range, which defaults to the first of the
 * current month through today. The two date labels open pickers that only update startDate,
 * endDate and the label text. The list reloads only at start, on submit and on pull-to-refresh.
 * Each load shows a progress dialog, asks GameViewModel for the range, and observes the result to
 * rebuild the adapter.
 */
package com.melrivio.kalyan

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrivio.kalyan.adapter.WinHistoryAdapter
import com.melrivio.kalyan.databinding.ActivityWinHistoryBinding
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.GameViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WinHistory : AppCompatActivity() {
    private lateinit var binding: ActivityWinHistoryBinding
    private lateinit var gameViewModel: GameViewModel
    private var winHistoryAdapter: WinHistoryAdapter? = null
    /**
     * These yyyy-MM-dd strings are the query range sent by getWinHistory. Picking a date does not
     * trigger a fetch.
     */
    var startDate = ""
    var endDate = ""
    // Locale.US keeps the digits the server reads, whatever the device's locale.
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * This is created once, so every picker opens on the activity's creation day, not on the date
     * last chosen.
     */
    private val calendar: Calendar = Calendar.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWinHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        gameViewModel = ViewModelProvider(this)[GameViewModel::class.java]
        setSupportActionBar(binding.tool.toolbar)
        supportActionBar?.title = "Win History"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tool.toolbar.navigationIcon?.setTint(resources.getColor(R.color.white))
        binding.tool.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        val currentDate = sdf.format(Date())
        // The pattern puts year and month in the first two parts, so the start becomes day 01 of
        // the current month.
        val dateSplit = currentDate.split("-")
        startDate = "${dateSplit[0]}-${dateSplit[1]}-01"
        endDate = currentDate

        binding.fromDate.text = startDate
        binding.endDate.text = endDate

        binding.fromDate.setOnClickListener {
            showDatePicker("from")
        }

        binding.endDate.setOnClickListener {
            showDatePicker("end")
        }
        binding.submit.setOnClickListener {
            getWinHistory()
        }
        binding.refresh.setOnRefreshListener {
            getWinHistory()
            // This clears the spinner at once, before the request returns, so only the progress
            // dialog signals loading.
            binding.refresh.isRefreshing = false
        }
        getWinHistory()
    }

    private fun getWinHistory() {
        val loginModel = CommonFunctions.getLogin(this)
        // Without a stored login nothing is fetched and the list keeps its old contents.
        if (loginModel != null) {
            CommonFunctions.showProgressDialog(this)
            gameViewModel.getWinHistoryData(
                loginModel.data!!.phone_number,
                startDate,
                endDate
            ).observe(this) {
                // Each time the result arrives, the layout manager and the adapter are rebuilt
                // from it.result.
                CommonFunctions.dismissProgressDialog()
                winHistoryAdapter = WinHistoryAdapter(this, it.result)
                binding.recycle.layoutManager = LinearLayoutManager(this)
                binding.recycle.adapter = winHistoryAdapter
            }
        }
    }

    private fun showDatePicker(type: String) {
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->

                val selectedDate = Calendar.getInstance()
                // monthOfYear arrives zero-based, which matches what Calendar.set expects.
                selectedDate.set(year, monthOfYear, dayOfMonth)

                val formattedDate = sdf.format(selectedDate.time)

                // Only "from" and "end" are handled, matching the two click listeners.
                if (type == "from") {
                    startDate = formattedDate
                    binding.fromDate.text = startDate
                } else if (type == "end") {
                    endDate = formattedDate
                    binding.endDate.text = endDate
                }

            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Prevent future date selection
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        datePickerDialog.show()
    }
}
