/*
 * Lets a player build a list of bids for one game of one market and then send the whole list in
 * one request. onCreate reads the game name and the market's title and status from the intent,
 * then shows only the entry fields and session choice that this game uses. addBid checks the
 * inputs and turns them into an AddGameModel, putting the digit or pana into the open or close
 * field that the game and session choose. submitBids posts the adapter's list through
 * GameViewModel; a success of "1" sets bidSaved, whose observer empties the list and zeroes the
 * totals.
 */
package com.melrivio.kalyan

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrivio.kalyan.adapter.AddPlayGameAdapter
import com.melrivio.kalyan.databinding.ActivityAddPlayGameBinding
import com.melrivio.kalyan.model.AddGameModel
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.utils.OnPositiveButtonDialogClickListener
import com.melrivio.kalyan.viewmodel.GameViewModel

/**
 * Collects bids for one game of one market, then sends the whole list to set_bid_new.php.
 */
class AddPlayGame : AppCompatActivity() {
    /**
     * The three lateinit fields are set in onCreate before any listener is attached, so every
     * click handler can use them.
     */
    private lateinit var binding: ActivityAddPlayGameBinding
    private lateinit var gameViewModel: GameViewModel
    private lateinit var addPlayGameAdapter: AddPlayGameAdapter
    /**
     * Every branch in this class compares this to fixed names such as "SINGLE DIGIT" or "JODI
     * DIGIT", and any name that matches none of them is handled as a pana game.
     */
    private var game = ""
    private var parentGametitle = ""
    /**
     * Only the exact value "Close" changes the screen; any other status leaves both session
     * buttons offered.
     */
    private var parentGameStatus = ""
    // Set true when the server has taken the submitted list.
    private val bidSaved = MutableLiveData<Boolean?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPlayGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = intent.extras
        if (bundle != null) {
            // getString returns null for a missing key, and toString turns that into the text
            // "null", which matches none of the game names.
            game = bundle.getString("game").toString()
            parentGametitle = bundle.getString("parentGametitle").toString()
            parentGameStatus = bundle.getString("parentGameStatus").toString()
        }
        // ViewModelProvider scopes the GameViewModel to this activity, so the same instance
        // survives configuration changes.
        gameViewModel = ViewModelProvider(this)[GameViewModel::class.java]

        setSupportActionBar(binding.tool.toolbar)
        supportActionBar?.title = game
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tool.toolbar.navigationIcon?.setTint(resources.getColor(R.color.white))
        binding.tool.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Single digit and the panas choose a session; the rest are only offered while the
        // market is open, so they are Open bids.
        if (game == "SINGLE DIGIT" || game.endsWith("PANA")) {
            // With the market closed, only the Close button is left, and it is already checked, so
            // addBid reads the session as Close.
            if (parentGameStatus == "Close") {
                binding.close.isChecked = true
                binding.open.visibility = View.GONE
            }
        } else {
            // With the group hidden, addBid always uses session Open, because it checks the
            // group's visibility before it looks at the Close button.
            binding.session.visibility = View.GONE
        }
        // Entry lengths per game: single digit uses a 1-digit entry and jodi a 2-digit one. Half
        // sangam uses a 1-digit entry plus a pana. Full sangam uses two panas and reuses digitTxt
        // for the open pana. Any other game shows only the pana entry.
        when (game) {
            "SINGLE DIGIT" -> setEntries(1, 0)
            "JODI DIGIT" -> setEntries(2, 0)
            "HALF SANGAM" -> {
                setEntries(1, 3)
                // The switch is shown only for half sangam, and addBid reads it only in that
                // branch.
                binding.halfSangamSwitch.visibility = View.VISIBLE
            }
            "FULL SANGAM" -> {
                setEntries(3, 3)
                binding.digitTxt.hint = "Open Pana"
                binding.panaTxt.hint = "Close Pana"
            }
            else -> setEntries(0, 3)
        }

        // The adapter starts empty and holds the bid list and the running amt that the submit step
        // reads.
        addPlayGameAdapter = AddPlayGameAdapter(this, ArrayList(), game)
        binding.recycle.layoutManager = LinearLayoutManager(this)
        binding.recycle.adapter = addPlayGameAdapter

        binding.add.setOnClickListener { addBid() }

        // An empty list is refused with a toast. Otherwise a confirmation shows the bid count and
        // the adapter's amt, and nothing is sent until the user accepts it.
        binding.submit.setOnClickListener {
            if (addPlayGameAdapter.list.isEmpty()) {
                CommonFunctions.showToast(applicationContext, "Please add a bid first")
            } else {
                CommonFunctions.showAlertDialog(
                    this, game,
                    "Submit ${addPlayGameAdapter.list.size} bids for ${addPlayGameAdapter.amt} points?",
                    object : OnPositiveButtonDialogClickListener {
                        override fun onButtonClick() {
                            submitBids()
                        }
                    })
            }
        }

        // This runs only after a submit answer arrives. A failed submit sets false, which keeps
        // the list so the user can send it again.
        bidSaved.observe(this, AddPlayGameObserver { saved ->
            if (saved == true) {
                addPlayGameAdapter.clearList()
                // This resets the shown totals so that they match the list that was just cleared.
                setTotalAmt(0, 0)
            }
        })
    }

    /**
     * Shows the entries this game needs, by their lengths: 1 for a digit, 2 for a jodi, 3 for a
     * pana; 0 hides the entry.
     */
    private fun setEntries(digitLength: Int, panaLength: Int) {
        binding.digitTxt.visibility = if (digitLength == 0) View.GONE else View.VISIBLE
        binding.panaTxt.visibility = if (panaLength == 0) View.GONE else View.VISIBLE
        // Only the digit entry gets a length filter here. With length 0 the filter accepts no
        // characters, but the entry is hidden in that case anyway.
        binding.digitTxt.filters = arrayOf(InputFilter.LengthFilter(digitLength))
    }

    /**
     * Char.isDigit accepts any Unicode decimal digit. For example, ("7", 1) gives true, ("07", 1)
     * gives false and ("", 1) gives false.
     */
    private fun isDigits(text: String, length: Int) = text.length == length && text.all { it.isDigit() }

    /**
     * Checks the inputs against the current game, builds one AddGameModel and adds it to the
     * adapter, then clears the inputs. Any failed check shows a toast and adds nothing.
     */
    private fun addBid() {
        val digit = binding.digitTxt.text.toString()
        val pana = binding.panaTxt.text.toString()
        val points = binding.point.text.toString()
        // The digit entry must have exactly the length the game shows. Full sangam's "digit" is
        // really the 3-digit open pana. Pana-only games skip this check.
        val digitOk = when (game) {
            "SINGLE DIGIT", "HALF SANGAM" -> isDigits(digit, 1)
            "JODI DIGIT" -> isDigits(digit, 2)
            "FULL SANGAM" -> isDigits(digit, 3)
            else -> true
        }
        // Single and jodi games need no pana. Every other game needs exactly three digits, for
        // example "128".
        val panaOk = game == "SINGLE DIGIT" || game == "JODI DIGIT" || isDigits(pana, 3)
        if (!digitOk || !panaOk) {
            CommonFunctions.showToast(applicationContext, getString(R.string.enter_digit))
            return
        }
        // Blank, "0", negative, non-numeric or out-of-range Int text all become 0 or less here and
        // are refused.
        if ((points.toIntOrNull() ?: 0) <= 0) {
            CommonFunctions.showToast(applicationContext, getString(R.string.enter_point))
            return
        }
        // The Close button counts only while the session group is visible. A hidden group always
        // means Open.
        val session = if (binding.session.visibility == View.VISIBLE && binding.close.isChecked) "Close" else "Open"
        // The model starts with the points, session, the user's phone number (or blank if there is
        // no login), the market title and the game name. Fields that the when below does not set
        // keep their constructed values.
        val model = AddGameModel(points, session, "", "", "", "",
            CommonFunctions.getLogin(this)?.data?.phone_number ?: "", parentGametitle, game)
        when (game) {
            "SINGLE DIGIT" -> if (session == "Open") model.open_digit = digit else model.close_digit = digit
            "JODI DIGIT" -> {
                // isDigits has already ensured exactly two digits, so the substrings cannot fail.
                // For example, "47" gives open_digit "4" and close_digit "7".
                model.open_digit = digit.substring(0, 1)
                model.close_digit = digit.substring(1)
            }
            "HALF SANGAM" -> if (binding.halfSangamSwitch.isChecked) {
                // With the switch checked, the single digit is a close digit paired with an open
                // pana. Unchecked, it is an open digit paired with a close pana.
                model.close_digit = digit
                model.open_pana = pana
            } else {
                model.open_digit = digit
                model.close_pana = pana
            }
            "FULL SANGAM" -> {
                // For full sangam, digitTxt holds the open pana, matching its "Open Pana" hint.
                model.open_pana = digit
                model.close_pana = pana
            }
            else -> if (session == "Open") model.open_pana = pana else model.close_pana = pana
        }
        // The model already holds copies of the strings, so clearing the entries afterwards does
        // not change the added bid.
        addPlayGameAdapter.addData(model)
        binding.digitTxt.text.clear()
        binding.panaTxt.text.clear()
        binding.point.text.clear()
    }

    private fun submitBids() {
        CommonFunctions.showProgressDialog(this)
        // Each confirmed submit observes a new LiveData from getAddBidData. When it delivers, the
        // progress dialog is closed, the server's message is shown, and bidSaved records whether
        // success equals "1".
        gameViewModel.getAddBidData(addPlayGameAdapter.list).observe(this) {
            CommonFunctions.dismissProgressDialog()
            CommonFunctions.showToast(applicationContext, it.msg)
            bidSaved.value = it.success == "1"
        }
    }

    /**
     * Takes the amount first and the count second. For example, setTotalAmt(150, 3) shows 3 bids
     * and 150 points.
     */
    fun setTotalAmt(amt: Int, count: Int) {
        binding.totalBid.text = count.toString()
        binding.totalPoint.text = amt.toString()
    }
}
