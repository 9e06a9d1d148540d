package com.melrivio.kalyan

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melrivio.kalyan.adapter.GraphAdapter
import com.melrivio.kalyan.databinding.ActivityGraphBinding
import com.melrivio.kalyan.utils.CommonFunctions
import com.melrivio.kalyan.viewmodel.GameViewModel

class Graph : AppCompatActivity() {

    /**
     * Kept only when the activity starts with no extras at all.
     */
    private var title_chart = "Result Chart"
    private lateinit var binding: ActivityGraphBinding
    private lateinit var gameViewModel : GameViewModel
    private lateinit var graphAdapter : GraphAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGraphBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val bundle = intent.extras
        if (bundle != null) {
            // Any extras bundle replaces the default, even if it carries no "name" entry.
            title_chart = bundle.getString("name").toString()
        }

        gameViewModel = ViewModelProvider(this).get(GameViewModel::class.java)

        setSupportActionBar(binding.tool.toolbar)
        supportActionBar?.title = "Graph"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tool.toolbar.navigationIcon?.setTint(resources.getColor(R.color.white))

        binding.tool.toolbar.setNavigationOnClickListener { onBackPressed() }

        getGameGraph()
    }

    private fun getGameGraph() {
        val loginModel = CommonFunctions.getLogin(this)
        // With no stored login, no dialog is shown and no request is made, so the screen stays
        // empty.
        if (loginModel != null) {
            CommonFunctions.showProgressDialog(this)
            gameViewModel.getGameGraph(title_chart).observe(this, Observer {
                CommonFunctions.dismissProgressDialog()

                if (it.result.isNotEmpty()) {
                    graphAdapter = GraphAdapter(this, it.result)
                    // Seven columns per row, so 20 entries fill two full rows and six cells of a
                    // third.
                    binding.recycle.layoutManager = GridLayoutManager(this, 7)
                    binding.recycle.adapter = graphAdapter
                    binding.copyrightText.visibility = View.VISIBLE
                    // For a game named "Main" this reads as the app name followed by " Main Result
                    // Chart".
                    binding.resultTitle.text = getString(R.string.app_name) + " " + title_chart + " Result Chart"
                    binding.copyrightText.text = getString(R.string.copyright)
                } else {
                    CommonFunctions.dismissProgressDialog()
                }
            })
        }
    }
}
