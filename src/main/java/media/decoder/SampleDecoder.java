/*
 * Contract for a decoder driven by queuing input, taking output, and flushing or releasing.
 */
package media.decoder;

import requests.CreateRequestHost;

public interface SampleDecoder {
    Object dequeueInputBuffer();

    Object dequeueOutputBuffer();

    void flush();

    void queueInputBuffer(CreateRequestHost createRequestHost);

    void release();
}
