/*
 * Relays every StreamTracer event to the tracer returned by delegate(), which is looked up again
 * for each event. The events cover stream creation, headers, trailers, message sequence numbers,
 * and wire and uncompressed byte counts in both directions. Arguments pass through unchanged. All
 * relays except streamClosed are final, so stream closing is the one event a subclass can
 * intercept.
 */
package app.delegate;

import app.common.ToStringHelper;
import app.rpc.CallOptions;
import app.rpc.StreamMetadata;
import app.rpc.StreamTracer;
import app.rpc.TransportAttributes;
import app.support.ErrorMessages;

/**
 * A {@link StreamTracer} that just delegates all calls to another {@link StreamTracer}. This way,
 * subclasses can intercept at particular methods they want to.
 */
public abstract class DelegatingStreamTracer extends StreamTracer {

  /**
   * Returns the underlying delegate.
   */
  public abstract StreamTracer delegate();

  @Override
  public final void inboundHeaders() {
    delegate().inboundHeaders();
  }

  @Override
  public final void createPendingStream() {
    delegate().createPendingStream();
  }

  @Override
  public final void outboundHeaders() {
    delegate().outboundHeaders();
  }

  @Override
  public final void outboundWireSize(long wireBytes) {
    delegate().outboundWireSize(wireBytes);
  }

  @Override
  public final void outboundUncompressedSize(long wireBytes) {
    delegate().outboundUncompressedSize(wireBytes);
  }

  @Override
  public final void outboundMessage(int seqNo) {
    delegate().outboundMessage(seqNo);
  }

  /**
   * optionalWireSize is forwarded exactly as received, and nothing here checks whether it carries
   * a real size.
   */
  @Override
  public final void outboundMessageSent(int seqNo, long optionalWireSize) {
    delegate().outboundMessageSent(seqNo, optionalWireSize);
  }

  @Override
  public final void inboundMessage(int seqNo) {
    delegate().inboundMessage(seqNo);
  }

  @Override
  public final void inboundWireSize(long wireBytes) {
    delegate().inboundWireSize(wireBytes);
  }

  @Override
  public final void inboundUncompressedSize(long wireBytes) {
    delegate().inboundUncompressedSize(wireBytes);
  }

  /**
   * The only overridable event. An override that does not call through keeps the close from
   * reaching the delegate tracer.
   */
  @Override
  public void streamClosed(TransportAttributes targetAttributes) {
    delegate().streamClosed(targetAttributes);
  }

  @Override
  public final void streamCreated(CallOptions callOptions, StreamMetadata headers) {
    delegate().streamCreated(callOptions, headers);
  }

  /**
   * The sizes keep their argument order: uncompressed first, then compressed.
   */
  @Override
  public final void inboundMessageRead(int seqNo, long uncompressed, long compressed) {
    delegate().inboundMessageRead(seqNo, uncompressed, compressed);
  }

  @Override
  public final void inboundTrailers(StreamMetadata headers) {
    delegate().inboundTrailers(headers);
  }

  @Override
  public final String toString() {
    // The text names this tracer and includes the delegate's string under the label delegate.
    ToStringHelper helper = ErrorMessages.toStringHelper(this);
    helper.add(delegate(), "delegate");
    return helper.toString();
  }
}
