/*
 * Passes each LoadBalancerHelper call straight to the helper from delegate(), which is fetched
 * again on every call. Every forwarder except shutdown is final, so shutdown is the only call a
 * subclass can intercept.
 */
package app.delegate;

import app.common.ToStringHelper;
import app.rpc.LoadBalancerHelper;
import app.rpc.SubchannelState;
import app.rpc.TransportAttributes;
import app.support.ErrorMessages;

/**
 * A {@link LoadBalancerHelper} that just delegates all calls to another {@link LoadBalancerHelper}.
 */
public abstract class DelegatingLoadBalancerHelper extends LoadBalancerHelper {
  /** The underlying helper that receives all calls. */
  public abstract LoadBalancerHelper delegate();

  @Override
  public final void handleSubchannelState(SubchannelState subchannel) {
    delegate().handleSubchannelState(subchannel);
  }

  @Override
  public final boolean canHandleEmptyAddresses() {
    return delegate().canHandleEmptyAddresses();
  }

  @Override
  public final void requestConnection() {
    delegate().requestConnection();
  }

  /**
   * Overridable so that a subclass can do its own work at shutdown. An override that skips this
   * call stops shutdown from reaching the delegate.
   */
  @Override
  public void shutdown() {
    delegate().shutdown();
  }

  @Override
  public final void handleAttributes(TransportAttributes subchannelAttributes) {
    delegate().handleAttributes(subchannelAttributes);
  }

  @Override
  public final String toString() {
    // Uses the same format as the other delegating helpers: this object plus its delegate under
    // the label delegate.
    ToStringHelper helper = ErrorMessages.toStringHelper(this);
    helper.add(delegate(), "delegate");
    return helper.toString();
  }
}
