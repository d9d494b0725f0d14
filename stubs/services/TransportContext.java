// Stand-in for the transport runtime's TransportContext: the backend name events go to.
package services;

public final class TransportContext {
    public String backendName;
}
