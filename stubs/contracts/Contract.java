// Stand-in for a library marker interface that StateHolder declares it implements.
package contracts;

public interface Contract {
}
