/*
 * Shows each banner item as a full-width, centre-cropped image in a RecyclerView. Binding loads
 * the image only for items that are MiteRioCommonDomainDao, and every item gets a click that
 * passes the raw item to the callback.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageUtils
import com.valdevel.core.ValdevelApp
import callback.BannerClickCallback
import com.valdevel.domain_miterio.data.MiteRioCommonDomainDao

/** The home's banner pages: one full-width image per item; a tap goes to [callback]. */
class BannerAdapter(val items: List<Any>, val callback: BannerClickCallback) : RecyclerView.Adapter<BannerAdapter.Holder>() {

    /**
     * The holder's view is the ImageView itself, so no layout is inflated for a page.
     */
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Items of any other type get no image load but still get the click listener below, so the
        // callback receives whatever object sits at that position.
        if (item is MiteRioCommonDomainDao) {
            ImageUtils.loadImage(ValdevelApp.application, item.imageUrl, holder.image, 0, 0)
        }
        holder.image.setOnClickListener { callback(item) }
    }

    override fun getItemCount(): Int = items.size
}
