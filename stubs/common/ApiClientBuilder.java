// Stand-in for the Play services API client builder: the base of the factories that build an API's client.
package common;

public abstract class ApiClientBuilder {
}
