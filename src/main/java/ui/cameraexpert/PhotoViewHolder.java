package ui.cameraexpert;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import databinding.ItemCameraExpertBinding;

// Holder bertugas menyimpan referensi view untuk setiap item agar tidak perlu dicari berkali-kali
public final class PhotoViewHolder extends ViewHolder {
    /**
     * References are taken once from the binding so binding an item does not look views up again;
     * all five are final and never null after construction.
     */
    final public RelativeLayout rootLayout;
    final public ImageView photoImage;
    final public TextView typeText;
    final public ImageView addIcon;
    final public ImageView closeIcon;

    /**
     * The item root view comes from binding.view and is passed to the base holder.
     */
    public PhotoViewHolder(ItemCameraExpertBinding binding) {
        super(binding.view);

        // Simpan referensi view untuk digunakan saat binding
        this.rootLayout = binding.rootLayout;
        this.photoImage = binding.photoImage;
        this.typeText = binding.typeText;
        this.addIcon = binding.addIcon;
        this.closeIcon = binding.closeIcon;
    }
}
