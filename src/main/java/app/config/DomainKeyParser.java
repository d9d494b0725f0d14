/*
 * Reads an XML string into an ArrayOfDomainKey with one shared Simple XML Persister and never
 * returns null. A read failure is printed and yields a freshly constructed ArrayOfDomainKey. A
 * parsed result that has no list gets an empty one.
 */
package app.config;

import zalvilia.keyring_free.datasources.ArrayOfDomainKey;

import org.simpleframework.xml.core.Persister;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class DomainKeyParser {
    public static final Persister serializer;

    static {
        serializer = new Persister();
    }

    public static ArrayOfDomainKey parse(String xmlString) {
        ArrayOfDomainKey domainKeys = new ArrayOfDomainKey(null, 1, null);
        try {
            // Passing false turns off strict mode, so XML elements or attributes with no matching
            // field are skipped instead of failing the read.
            Object parsed = serializer.read(ArrayOfDomainKey.class, xmlString, false);
            Intrinsics.checkNotNullExpressionValue(parsed, "read(...)");
            // An empty keyring is written as <ArrayOfDomainKey/>; it reads back as an empty list.
            if (((ArrayOfDomainKey)parsed).getDomainKeys() == null) {
                ((ArrayOfDomainKey)parsed).setDomainKeys(new ArrayList<>());
            }
            return (ArrayOfDomainKey)parsed;
        }
        catch(Exception e) {
            e.printStackTrace();
            return domainKeys;
        }
    }
}
