// Stand-in for the transport runtime's payload transformer that a Transport carries.
package transform;

public final class PayloadTransformer {
    public static final PayloadTransformer INSTANCE = new PayloadTransformer();

    private PayloadTransformer() {
    }
}
