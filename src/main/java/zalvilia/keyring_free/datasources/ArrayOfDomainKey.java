/*
 * XML root element holding a list of DomainKey entries, read and written by the Simple XML
 * framework; the list is its only state.
 */
package zalvilia.keyring_free.datasources;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "ArrayOfDomainKey")
@Keep
public final class ArrayOfDomainKey {

    /**
     * With inline set, each DomainKey element sits directly under the root with no wrapping list
     * element. Because the list is not required, a document with no entries is still accepted.
     */
    @ElementList(inline = true, required = false)
    private ArrayList<DomainKey> domainKeys;

    /**
     * Passes mask 1, which marks the list as omitted, so a new instance starts with a null list.
     */
    public ArrayOfDomainKey() {
        this(null, 1, null);
    }

    public ArrayOfDomainKey(ArrayList<DomainKey> domainKeys) {
        this.domainKeys = domainKeys;
    }

    public final ArrayList<DomainKey> getDomainKeys() {
        return domainKeys;
    }

    public final void setDomainKeys(ArrayList<DomainKey> arrayList) {
        this.domainKeys = arrayList;
    }

    // Bit 0 of the mask set means the list argument was omitted
    public ArrayOfDomainKey(ArrayList arrayList, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 1 gives a null list whatever list is passed in, while mask 0 keeps the
        // list as given.
        this((mask & 1) != 0 ? null : arrayList);
    }
}
