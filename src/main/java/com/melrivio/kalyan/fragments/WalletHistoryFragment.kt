/*
 * Shows the signed-in user's wallet history for a date range in a list, starting with the first
 * day of the current month through today. The date pickers only change startDate and endDate and
 * their text fields, and nothing is fetched until Submit or pull-to-refresh calls
 * getWalletHistory. Each fetch observes the view model's result for the phone number from the
 * stored login, then builds a new adapter for the list.
 */
package com.melrivio.kalyan.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrivio.kalyan.adapter.WalletHistoryAdapter
import com.melrivio.kalyan.databinding.FragmentWalletHistoryBinding
import com.melrivio.kalyan.model.LoginModel
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.WalletViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WalletHistoryFragment : Fragment() {

    private lateinit var binding : FragmentWalletHistoryBinding
    private var loginModel: LoginModel?= null
    private lateinit var walletViewModel: WalletViewModel
    private lateinit var walletHistoryAdapter: WalletHistoryAdapter

    /**
     * These hold yyyy-MM-dd text made by sdf, and each fetch sends them exactly as they are at
     * that moment.
     */
    var startDate = ""
    var endDate   = ""

    /**
     * The default-range code splits this pattern on "-" and treats part 1 as the month, so
     * changing the pattern also changes that code. Locale.US keeps the digits the server reads,
     * whatever the device's locale.
     */
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * This is read once when the fragment is created, so both pickers always open on that date,
     * not on the date already chosen.
     */
    private val calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWalletHistoryBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before getWalletHistory, which needs walletViewModel and loginModel set.
        walletViewModel = ViewModelProvider(this)[WalletViewModel::class.java]
        loginModel      = CommonFunctions.getLogin(requireActivity())

        // Default range: first day of the current month up to today
        val currentDate = sdf.format(Date())
        // The parts are year, month and day in that order, so the start becomes the same year and
        // month with the day set to 01.
        val dateSplit   = currentDate.split("-")
        startDate       = "${dateSplit[0]}-${dateSplit[1]}-01"
        endDate         = currentDate

        binding.fromDate.setText(startDate)
        binding.endDate.setText(endDate)


        binding.fromDate.setOnClickListener {
            showDatePicker("from")
        }

        binding.endDate.setOnClickListener {
            showDatePicker("end")
        }

        binding.submit.setOnClickListener {
            getWalletHistory()
        }
        // The spinner is turned off right after the request starts, not when data arrives; the
        // progress dialog shows the wait instead.
        binding.refresh.setOnRefreshListener {
            getWalletHistory()
            binding.refresh.isRefreshing = false
        }

        getWalletHistory()
    }

    private fun getWalletHistory() {
        // With no stored login or login data, nothing is fetched and the list stays as it is.
        if (loginModel != null && loginModel!!.data != null){
            CommonFunctions.showProgressDialog(requireActivity())
            walletViewModel.getWalletHistoryData(loginModel!!.data!!.phone_number,startDate,endDate).observe(viewLifecycleOwner){
                CommonFunctions.dismissProgressDialog()
                // Every result replaces the adapter and layout manager with new ones built from
                // it.result.
                walletHistoryAdapter = WalletHistoryAdapter(requireActivity(),it.result)
                binding.recycle.layoutManager = LinearLayoutManager(requireActivity())
                binding.recycle.adapter = walletHistoryAdapter

            }
        }
    }


    private fun showDatePicker(type : String) {
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            { _, year, monthOfYear, dayOfMonth ->
                val selectedDate = Calendar.getInstance()
                // DatePicker gives a zero-based month and Calendar.set expects one too, so no +1
                // is needed here.
                selectedDate.set(year, monthOfYear, dayOfMonth)
                val formattedDate = sdf.format(selectedDate.time)
                // Only "from" or "end" store the date; any other type formats it and then drops
                // it.
                if (type == "from"){
                    startDate = formattedDate
                    binding.fromDate.setText(startDate)
                }else if (type == "end"){
                    endDate = formattedDate
                    binding.endDate.setText(endDate)
                }
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // This stops the user from picking any day after today, in both pickers.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

}
