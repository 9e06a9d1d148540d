/*
 * Runs the main screen shown after login: a navigation drawer, an image slider that advances on
 * its own, a game list and wallet controls. onCreate sets up the drawer, the toolbar toggle and
 * the buttons, and starts the slider once. onResume and pull-to-refresh both run callToApis, which
 * uses the stored login data to fill the drawer header, load the games and fetch the wallet. The
 * wallet response decides which money-related controls are visible and sets currentTime and
 * isMarketOpen. getGame reads those same fields when the game list arrives, so the two responses
 * may arrive in either order. Logout clears stored data and opens Login.
 */
package com.melrivio.kalyan

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.melrivio.kalyan.adapter.GameListAdapter
import com.melrivio.kalyan.adapter.ImageSliderAdapter
import com.melrivio.kalyan.databinding.ActivityHomeBinding
import com.melrivio.kalyan.model.LoginModel
import com.melrivio.kalyan.utils.CommonFunctions.appUrl
import com.melrivio.kalyan.utils.CommonFunctions.clearLogin
import com.melrivio.kalyan.utils.CommonFunctions.dismissProgressDialog
import com.melrivio.kalyan.utils.CommonFunctions.fullClearPref
import com.melrivio.kalyan.utils.CommonFunctions.getLogin
import com.melrivio.kalyan.utils.CommonFunctions.isUserActive
import com.melrivio.kalyan.utils.CommonFunctions.launchActivity
import com.melrivio.kalyan.utils.CommonFunctions.launchActivityWithClearTask
import com.melrivio.kalyan.utils.CommonFunctions.setUserActive
import com.melrivio.kalyan.utils.CommonFunctions.showProgressDialog
import com.melrivio.kalyan.utils.CommonFunctions.showToast
import com.melrivio.kalyan.utils.MarginPageTransformer
import com.melrivio.kalyan.viewmodel.HomeViewModel
import com.melrivio.kalyan.viewmodel.WalletViewModel
import com.google.android.material.navigation.NavigationView
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class Home : AppCompatActivity() {

    private lateinit var binding: ActivityHomeBinding
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var walletViewModel: WalletViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var viewPager : ViewPager2
    private lateinit var adapter: ImageSliderAdapter
    private lateinit var name_user: TextView
    private lateinit var name_phone: TextView
    /**
     * Read once in onCreate. While it or its data is null, callToApis does nothing, so no games,
     * header text or wallet appear.
     */
    private var loginModel: LoginModel? = null
    private var gameListAdapter : GameListAdapter? = null
    /**
     * Replaced on each successful wallet response and passed, with isMarketOpen, to whichever game
     * adapter exists.
     */
    var currentTime: Calendar = Calendar.getInstance()
    /**
     * Null until the first successful wallet response. getGame skips marketIsOpen while it is
     * null, and getWallet pushes the value itself once an adapter exists.
     */
    var isMarketOpen: Boolean? = null
    /**
     * One timer for the life of the activity; onDestroy cancels it so its thread stops posting
     * page changes.
     */
    private val sliderTimer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarHome.toolbar)
        drawerLayout = binding.drawerLayout

        walletViewModel = ViewModelProvider(this)[WalletViewModel::class.java]
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        loginModel = getLogin(this)

        val navView: NavigationView = binding.navView
        // Header view index 0 holds the name and phone fields that callToApis fills.
        val mHeaderView: View = navView.getHeaderView(0)
        name_user = mHeaderView.findViewById(R.id.nav_head_name)
        name_phone = mHeaderView.findViewById(R.id.nav_head_phone)

        binding.appBarHome.content.addPoints.setOnClickListener {
            launchActivity(AddPoint::class.java)
        }
        binding.appBarHome.content.withdraw.setOnClickListener {
            launchActivity(Withdraw::class.java)
        }

        // Every branch falls through to close the drawer and return true, which marks the tapped
        // item as selected.
        navView.setNavigationItemSelectedListener { menuItem ->

            when(menuItem.itemId){
                // This is already the current screen, so only the drawer closes.
                R.id.nav_home ->{

                }
                R.id.nav_payment_method -> {
                    launchActivity(PaymentMethod::class.java)
                }
                R.id.nav_profile -> {
                    launchActivity(ProfileLayout::class.java)
                }

                R.id.nav_bid_history ->{
                    launchActivity(BidHistory::class.java)
                }
                R.id.nav_win_history -> {
                    launchActivity(WinHistory::class.java)
                }
                R.id.nav_change_password ->{
                    launchActivity(ChangePassword::class.java)
                }
                R.id.nav_game_rates ->{
                    launchActivity(GameRate::class.java)
                }
                R.id.nav_wallet -> {
                    launchActivity(WalletManager::class.java)
                }
                R.id.nav_share_frnds -> {
                    try {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                        var shareMessage = "\nLet me recommend you this application\n\n"
                        // The shared text is the fixed recommendation line followed by appUrl with
                        // this app's package name appended.
                        shareMessage =
                            shareMessage + appUrl + packageName + "\n\n"
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                        startActivity(Intent.createChooser(shareIntent, "choose one"))
                    } catch (e: Exception) {
                    }
                }
                R.id.nav_rate_app -> {
                    // First tries a store app through the market URI. If no activity handles it,
                    // it opens appUrl plus the package name with a plain view intent.
                    val uri = Uri.parse("market://details?id=$packageName")
                    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                    // NO_HISTORY keeps the store screen off the back stack once the user leaves
                    // it. MULTIPLE_TASK with NEW_DOCUMENT opens it in its own task.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    try {
                        startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(appUrl + packageName)
                            )
                        )
                    }
                }
                R.id.nav_logout ->{
                    // Login data and preferences are cleared before Login starts, and finish stops
                    // this screen from staying behind it.
                    clearLogin(applicationContext)
                    fullClearPref(applicationContext)
                    launchActivityWithClearTask(Login::class.java)
                    finish()
                }
            }
            drawerLayout.closeDrawer(GravityCompat.START)
            true
        }

        val toggle = ActionBarDrawerToggle(this, drawerLayout, binding.appBarHome.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close)

            // The toggle must listen to the drawer for its icon to follow open and close.
            // syncState then matches the icon to the drawer's current state.
            drawerLayout.addDrawerListener(toggle)

        toggle.syncState()

        // Reruns the same loads as onResume and hides the spinner at once instead of waiting for
        // the responses.
        binding.appBarHome.content.refresh.setOnRefreshListener {

            callToApis()
            binding.appBarHome.content.refresh.isRefreshing = false
        }

        // Called only here and not in onResume, so the slider is set up once for each activity
        // instance.
        getSlider()
    }

    override fun onResume() {
        super.onResume()
        // Runs when the screen first shows and on every return to it, so the wallet state and game
        // list stay current.
        callToApis()
    }

    /**
     * With login data present it starts the game load, fills the drawer header, then requests the
     * wallet by phone number. Without it, nothing is loaded or shown.
     */
    fun callToApis(){

        loginModel?.data.also {
            it?.let {data ->
                getGame()
                name_user.text = data.name
                name_phone.text = data.phone_number
                getWallet(data.phone_number!!)
            }
        }
    }

    private fun getWallet(phoneNumber: String) {

        // Only a success value of "1" is handled; any other value leaves the screen as it was.
        walletViewModel.getWalletData(phoneNumber).observe(this){

            when(it.success == "1"){
                true ->{

                    // The status is stored and then read back through isUserActive. Only "1" shows
                    // withdraw, add points, the balance and the five menu entries below; any other
                    // value hides them all.
                    setUserActive(it.data.status)
                    when(isUserActive() == "1"){
                        true ->{

                            binding.appBarHome.content.withdraw.visibility = View.VISIBLE
                            binding.appBarHome.content.addPoints.visibility = View.VISIBLE
                            binding.appBarHome.amount.visibility = View.VISIBLE

                            binding.navView.menu.findItem(R.id.nav_win_history).isVisible = true
                            binding.navView.menu.findItem(R.id.nav_bid_history).isVisible = true
                            binding.navView.menu.findItem(R.id.nav_game_rates).isVisible = true
                            binding.navView.menu.findItem(R.id.nav_wallet).isVisible = true
                            binding.navView.menu.findItem(R.id.nav_payment_method).isVisible = true
                        }
                        false ->{

                            binding.appBarHome.content.withdraw.visibility = View.GONE
                            binding.appBarHome.content.addPoints.visibility = View.GONE
                            binding.appBarHome.amount.visibility = View.GONE

                            binding.navView.menu.findItem(R.id.nav_win_history).isVisible = false
                            binding.navView.menu.findItem(R.id.nav_bid_history).isVisible = false
                            binding.navView.menu.findItem(R.id.nav_game_rates).isVisible = false
                            binding.navView.menu.findItem(R.id.nav_wallet).isVisible = false
                            binding.navView.menu.findItem(R.id.nav_payment_method).isVisible = false
                        }
                    }

                    // The balance gets the rupee sign as a prefix; for example, wallet 250 is
                    // shown as "₹ 250".
                    binding.appBarHome.amount.text = "\u20B9 ${it.data.wallet}"

                    binding.appBarHome.amount.setOnClickListener {
                        launchActivity(WalletManager::class.java)
                    }

                    // The admin number is captured by the click listener, so each new response
                    // replaces the listener and uses the latest number.
                    val phone = it.data.admin_wp
                    binding.appBarHome.content.wp.setOnClickListener {

                        // The number fills the phone query parameter, and the text parameter is
                        // left empty.
                        val url = "http://api.whatsapp.com/send?phone=$phone&text="

                        try {
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse(url)
                            startActivity(i)
                        } catch (e: ActivityNotFoundException){
                            showToast(this, "Whatsapp app not installed in your phone")
                            e.printStackTrace()
                        }
                    }
                    // Market counts as open once the current time is past today's start time (HH:mm)
                    val split = it.data.start_time.split(":")
                    // getInstance starts at today's date and the current time. Overwriting the
                    // hour and minute with, for example, "09:30" gives today at 09:30:00.
                    val c: Calendar = Calendar.getInstance()
                    c[Calendar.HOUR_OF_DAY] = split[0].toInt()
                    c[Calendar.MINUTE] = split[1].toInt()
                    c[Calendar.SECOND] = 0

                    // currentTime is taken when each wallet response arrives, so a resumed screen
                    // compares against the present instant.
                    currentTime = Calendar.getInstance()
                    // Only today's time of day is compared. With a start of 09:30, a current time
                    // of 09:29 gives false and 10:15 gives true, and every later time up to
                    // midnight also counts as open.
                    isMarketOpen =  currentTime.after(c)

                    // The ?. skips this call while the game list has not arrived. In that case
                    // getGame applies the stored value when it builds the adapter.
                    gameListAdapter?.marketIsOpen(currentTime, isMarketOpen!!)
                }
                false ->{}
            }
        }
    }

    private fun getSlider(){

        // The dialog stays up until the slider data arrives.
        showProgressDialog(this)
        val sliderData = homeViewModel.sliderData
        sliderData.observe(this){

            dismissProgressDialog()
            viewPager = binding.appBarHome.content.viewPager
            adapter = ImageSliderAdapter(it.result,this)
            viewPager.adapter = adapter
            viewPager.setPageTransformer(MarginPageTransformer(40))

                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable {

                    // Wraps from the last page back to the first. For example, with 4 images the
                    // pages go 0, 1, 2, 3, 0.
                    if (viewPager.currentItem == it.result.size - 1) {
                        viewPager.currentItem = 0
                    } else {
                        viewPager.currentItem = viewPager.currentItem + 1
                    }
                }

                // The timer fires every 3000 ms, after an initial 3000 ms delay, on a background
                // thread, until onDestroy cancels it. The page change is posted to the main looper
                // because ViewPager2 may only be touched on the UI thread.
                sliderTimer.schedule(object : TimerTask() {
                    // task to be scheduled
                    override fun run() {
                        // Each tick only posts a page change; the runnable reads the current page
                        // on the main thread.
                        handler.post(runnable)
                    }
                }, 3000, 3000)
        }
    }

    private fun getGame(){

        // The dialog is dismissed in both branches below, so an empty result does not leave it on
        // screen.
        showProgressDialog(this)
        val gameData = homeViewModel.gameData
        gameData.observe(this){

            // An empty result keeps any list already shown and does not replace its adapter.
            when(it.result.isNotEmpty()){
                true -> {
                    dismissProgressDialog()

                    // A new adapter is built for each response, so the market state must be
                    // applied again from the stored fields.
                    gameListAdapter = GameListAdapter(this, it.result)
                    binding.appBarHome.content.recycle.layoutManager = LinearLayoutManager(this)
                    binding.appBarHome.content.recycle.adapter = gameListAdapter

                    isMarketOpen?.let { it1 -> gameListAdapter!!.marketIsOpen(currentTime, it1) }
                }
                false ->{
                    dismissProgressDialog()
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelled before super, so no more ticks are scheduled once the activity is being
        // destroyed.
        sliderTimer.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home button opens the drawer from the start edge; other items get the
            // default handling.
            android.R.id.home -> {
                drawerLayout.openDrawer(GravityCompat.START)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
