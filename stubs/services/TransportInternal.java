// Stand-in for the transport runtime's internal sender that a Transport hands its events to.
package services;

public interface TransportInternal {
}
