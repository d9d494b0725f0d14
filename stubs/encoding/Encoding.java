// Stand-in for the transport runtime's Encoding: the name of a payload encoding (e.g. "proto").
package encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
