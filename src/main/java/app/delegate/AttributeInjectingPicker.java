/*
 * Wraps another picker factory. Each pick goes to the delegate first. When the result names a
 * subchannel, it is rebuilt around an AttributeWrappedPicker, which pairs the PickerState stored
 * under PickerAttributeKeys.pickerKey in that subchannel's call options with the delegate's pick
 * attributes.
 */
package app.delegate;

import app.rpc.PickArgs;
import app.rpc.PickResult;
import app.rpc.PickerFactory;
import app.rpc.PickerHolder;

/** Pairs each result of the delegate with the picker state stored in the subchannel's options. */
public final class AttributeInjectingPicker extends PickerFactory {
  public final PickerFactory delegate;

  public AttributeInjectingPicker(PickerFactory delegate) {
    this.delegate = delegate;
  }

  @Override
  public final PickResult pick(PickArgs args) {
    PickResult pickResult = delegate.pick(args);
    PickerHolder subchannel = pickResult.subchannel;

    // A result without a subchannel is returned as the delegate produced it.
    return subchannel != null
        ? PickResult.withSubchannel(
            subchannel,
            new AttributeWrappedPicker(
                (PickerState)
                    subchannel.getCallOptions().values.get(PickerAttributeKeys.pickerKey),
                pickResult.pickAttributes))
        : pickResult;
  }
}
