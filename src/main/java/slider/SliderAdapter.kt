/*
 * Shows sliderList as a row of images. Each bind sets that item's click handler and starts a
 * thread that downloads and decodes the image, then posts the bitmap back to the view's thread.
 * The list is replaced as a whole, and notifyChange redraws every slide.
 */
package slider

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners2.ActionClickListener
import com.example.callerannouncer.R
import com.example.callerannouncer.ui.main.slider.SliderModel
import java.net.URL

/** The main screen's slider: one slide_item image per SliderModel; a tap goes to [listener]. */
class SliderAdapter(val listener: OnItemClickListener) : RecyclerView.Adapter<SliderAdapter.SlideHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(item: SliderModel)
    }

    /**
     * Assigning a new list does not refresh anything; call notifyChange afterwards.
     */
    var sliderList: List<SliderModel> = ArrayList()

    class SlideHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun notifyChange() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder =
        SlideHolder(LayoutInflater.from(parent.context).inflate(R.layout.slide_item, parent, false) as ImageView)

    override fun getItemCount(): Int = sliderList.size

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        val item = sliderList[position]
        // Each bind replaces the previous click handler, so a recycled view reports only the item
        // it is currently bound to.
        holder.image.setOnClickListener(ActionClickListener(3, this, item))
        // The image is fetched off the main thread; a failed fetch leaves the slide blank.
        Thread {
            try {
                // use closes the stream even if decoding throws; decodeStream returns null for
                // data it cannot decode, and setting null leaves the slide empty.
                val bitmap = URL(item.imageLink).openStream().use { BitmapFactory.decodeStream(it) }
                holder.image.post { holder.image.setImageBitmap(bitmap) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }
}
