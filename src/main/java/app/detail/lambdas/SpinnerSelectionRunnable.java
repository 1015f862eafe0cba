package app.detail.lambdas;

import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment;

import com.valdevel.feature_smartgov_lite.databinding.LayoutFilterPrivaraBinding;

/**
 * Posted task that sets a spinner selection later; mode 0 targets the first spinner, any other
 * mode the second.
 */
public final class SpinnerSelectionRunnable implements Runnable {

    public final int mode;
    public final LayoutFilterPrivaraBinding binding;
    public final int position;

    /**
     * The argument order is (binding, position, mode), which differs from the order the fields are
     * declared in.
     */
    public SpinnerSelectionRunnable(LayoutFilterPrivaraBinding filterViewHolder, int i, int i2) {
        this.mode = i2;
        this.binding = filterViewHolder;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.mode;
        int i2 = this.position;
        LayoutFilterPrivaraBinding filterViewHolder = this.binding;
        switch (i) {
            case 0:
                PrivaRaInformationFilterFragment.Companion helper = PrivaRaInformationFilterFragment.Companion;
                filterViewHolder.spElement.setSelection(i2);
                break;
            default:
                filterViewHolder.spOperator.setSelection(i2);
                break;
        }
    }
}
