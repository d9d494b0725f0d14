// Stand-in for WorkManager's Configuration.Provider: marks the application that sets WorkManager up itself
// (App creates it in onCreate with factory.ComponentFactory).
package provider;

public interface ComponentProvider {
}
