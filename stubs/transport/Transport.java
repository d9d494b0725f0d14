// Stand-in for the transport runtime's Transport: a named channel with encoding and payload transformer.
package transport;

import encoding.Encoding;
import services.TransportContext;
import services.TransportInternal;
import transform.PayloadTransformer;

public final class Transport {
    public TransportContext transportContext;
    public String name;
    public Encoding encoding;
    public PayloadTransformer transformer;
    public TransportInternal transportInternal;
}
