/*
 * Shows the games a player can pick for one market as a two-column grid. It reads the market name
 * and its open state from the launching intent and builds a tile list whose length depends on that
 * state. It then hands the list and the market details to PlayGameAdapter, which renders the
 * tiles.
 */
package com.melrivio.kalyan

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.melrivio.kalyan.adapter.PlayGameAdapter
import com.melrivio.kalyan.databinding.ActivityPlayGameBinding
import com.melrivio.kalyan.model.PlayGameModel

import java.util.ArrayList

class PlayGame : AppCompatActivity() {
    private lateinit var binding : ActivityPlayGameBinding
    private lateinit var playGameAdapter: PlayGameAdapter
    var list = ArrayList<PlayGameModel>()
    /**
     * These defaults apply only when the intent carries no extras at all; otherwise both are
     * overwritten below.
     */
    private var status = "Close"
    private var title = "Play Game"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityPlayGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = intent.extras
        if(bundle!=null) {
            // A missing key gives the text "null" instead of keeping the default. Any value other
            // than exactly "Open" leads to the four-game list.
            status = bundle.getString("status").toString()
            title = bundle.getString("name").toString()
        }

        list.add(PlayGameModel("SINGLE DIGIT",R.drawable.game_single_digit))
        list.add(PlayGameModel("SINGLE PANA",R.drawable.game_single_patti))
        list.add(PlayGameModel("DOUBLE PANA",R.drawable.game_double_pana))
        list.add(PlayGameModel("TRIPLE PANA",R.drawable.game_three_pana))
        // Jodi and sangam games are only offered while the market is open
        if(status=="Open") {
            // Inserting at index 1 places jodi right after single digit, so an open market shows
            // seven tiles: single digit, jodi, single pana, double pana, triple pana, half sangam,
            // full sangam.
            list.add(1,PlayGameModel("JODI DIGIT",R.drawable.game_jodi_digit))
            list.add(PlayGameModel("HALF SANGAM",R.drawable.game_hafe_sangam))
            list.add(PlayGameModel("FULL SANGAM",R.drawable.game_full_sangam))
        }

        setSupportActionBar(binding.tool.toolbar)

        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tool.toolbar.navigationIcon?.setTint(resources.getColor(R.color.white))

        binding.tool.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        playGameAdapter = PlayGameAdapter(this,list)
        // Besides the tiles, the adapter also receives the market name and status.
        playGameAdapter.parentGameName(title,status)
        binding.recycle.layoutManager = GridLayoutManager(this,2)
        binding.recycle.adapter = playGameAdapter

    }
}
