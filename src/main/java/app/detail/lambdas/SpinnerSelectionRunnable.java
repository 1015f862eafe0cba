/*
 * Sets one spinner of the filter layout binding to a stored position when run.
 */
package app.detail.lambdas;

import com.valdevel.feature_smartgov_lite.databinding.LayoutFilterPrivaraBinding;

public final class SpinnerSelectionRunnable implements Runnable {

    public final int mode;
    public final LayoutFilterPrivaraBinding binding;
    public final int position;

    public SpinnerSelectionRunnable(LayoutFilterPrivaraBinding binding, int position, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public final void run() {
        // Mode 0 applies the position to spElement; any other mode applies the same position to
        // spOperator.
        switch (mode) {
            case 0:
                binding.spElement.setSelection(position);
                break;
            default:
                binding.spOperator.setSelection(position);
                break;
        }
    }
}
