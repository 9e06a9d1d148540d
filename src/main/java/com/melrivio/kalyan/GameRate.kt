/*
 * Shows the list of game rates. It sets up a toolbar with a white back arrow, fetches the rates
 * through GameViewModel, and binds them into a vertical RecyclerView via GameRateAdapter. The
 * progress dialog opened before the request is dismissed on every response, whether or not it
 * holds any rates.
 */
package com.melrivio.kalyan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrivio.kalyan.adapter.GameRateAdapter
import com.melrivio.kalyan.databinding.ActivityGameRateBinding
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.GameViewModel

class GameRate : AppCompatActivity() {

    private lateinit var binding: ActivityGameRateBinding
    private lateinit var gameViewModel: GameViewModel

    private lateinit var gameRateAdapter: GameRateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.tool.toolbar)
        supportActionBar?.title = "Game Rate"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs after setDisplayHomeAsUpEnabled, which supplies the navigation icon; the safe call
        // skips tinting if there is no icon.
        binding.tool.toolbar.navigationIcon?.setTint(resources.getColor(R.color.white))

        binding.tool.toolbar.setNavigationOnClickListener { onBackPressed() }

        gameViewModel = ViewModelProvider(this).get(GameViewModel::class.java)
        // Must follow the ViewModel assignment above, because getGameRate reads the lateinit
        // gameViewModel.
        getGameRate()
    }

    private fun getGameRate() {
        CommonFunctions.showProgressDialog(this)
        gameViewModel.getGameRate().observe(this, Observer {
            // The adapter and layout manager are attached only for a non-empty result, so an empty
            // list leaves the RecyclerView with no adapter.
            if (it.result.isNotEmpty()) {
                CommonFunctions.dismissProgressDialog()
                gameRateAdapter = GameRateAdapter(this, it.result)
                binding.recycle.layoutManager = LinearLayoutManager(this)
                binding.recycle.adapter = gameRateAdapter
            } else {
                CommonFunctions.dismissProgressDialog()
            }
        })
    }
}
