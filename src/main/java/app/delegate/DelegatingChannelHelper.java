/*
 * Forwards every ChannelHelper call to the helper returned by delegate(), which subclasses supply.
 * delegate() is called again on each call, so whatever it returns at that moment receives the
 * call. All forwarders except create and updateState are final, so those two are the only calls a
 * subclass can intercept.
 */
package app.delegate;

import java.util.concurrent.ScheduledExecutorService;

import app.common.ToStringHelper;
import app.rpc.ChannelArgs;
import app.rpc.ChannelCredentialsHolder;
import app.rpc.ChannelHelper;
import app.rpc.PickerFactory;
import app.rpc.PickerHolder;
import app.rpc.ResolvedAddresses;
import app.rpc.TimeProvider;
import app.support.ErrorMessages;

/**
 * A {@link ChannelHelper} that just delegates all calls to another {@link ChannelHelper}.
 */
public abstract class DelegatingChannelHelper extends ChannelHelper {
    /** The underlying helper that receives all calls. */
    public abstract ChannelHelper delegate();

    @Override
    public final ScheduledExecutorService getScheduledExecutorService() {
        return delegate().getScheduledExecutorService();
    }

    /**
     * Overridable, so a subclass can act on channel creation before or after the delegate creates
     * the holder.
     */
    @Override
    public PickerHolder create(ChannelArgs args) {
        return delegate().create(args);
    }

    @Override
    public final ChannelCredentialsHolder getCredentials() {
        return delegate().getCredentials();
    }

    @Override
    public final void refresh() {
        delegate().refresh();
    }

    /**
     * Overridable, so a subclass can replace the picker factory before passing the state on.
     */
    @Override
    public void updateState(ResolvedAddresses addresses, PickerFactory state) {
        delegate().updateState(addresses, state);
    }

    @Override
    public final TimeProvider getTimeProvider() {
        return delegate().getTimeProvider();
    }

    @Override
    public final String toString() {
        // The resulting text names this helper and includes the delegate's string under the label
        // delegate.
        ToStringHelper helper = ErrorMessages.toStringHelper(this);
        helper.add(delegate(), "delegate");
        return helper.toString();
    }
}
