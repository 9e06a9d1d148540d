/*
 * Supplies the pages of an image slider, one page per slider entry, loading each entry's image by
 * URL into its page with Glide.
 */
package com.melrivio.kalyan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melrivio.kalyan.Home
import com.melrivio.kalyan.R
import com.melrivio.kalyan.model.SliderModel
import com.melrivio.kalyan.repository.RetrofitInstance
import com.bumptech.glide.Glide

/**
 * home is the context handed to Glide, so loads follow that activity's lifecycle and stop when it
 * is destroyed.
 */
class ImageSliderAdapter(private val images: List<SliderModel.Result>, val home: Home ) :
    RecyclerView.Adapter<ImageSliderAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_image_slider, parent, false)
        return ViewHolder(view)
    }

    /**
     * Loading into a recycled view replaces that view's earlier Glide request, so a reused page
     * shows only its new entry's image.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each image field is a file name appended to the image server's base path.
        Glide.with(home).load(RetrofitInstance.IMAGE_BASE_URL +images[position].image).into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return images.size
    }
}
