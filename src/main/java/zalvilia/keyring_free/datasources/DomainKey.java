/*
 * Holds one saved entry of domain, login and key, mapped to an XML element by Simple XML. Two
 * entries are equal when all three fields are equal, and hashCode uses the same three fields.
 * filter matches an entry against a search text, without regard to case. The three-argument
 * constructor and the setters reject null.
 */
package zalvilia.keyring_free.datasources;

import androidx.annotation.Keep;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import util.HashUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DomainKey")
@Keep
public final class DomainKey {

    /**
     * Each element is optional, so a missing Domain, Login or Key element leaves that field at the
     * empty string set by the no-argument constructor.
     */
    @Element(name = "Domain", required = false)
    private String domain;

    @Element(name = "Login", required = false)
    private String login;

    @Element(name = "Key", required = false)
    private String key;

    public DomainKey() {
        domain = "";
        login = "";
        key = "";
    }

    public DomainKey(String domain, String login, String key) {
        Intrinsics.checkNotNullParameter(domain, "Domain");
        Intrinsics.checkNotNullParameter(login, "Login");
        Intrinsics.checkNotNullParameter(key, "Key");
        this.domain = domain;
        this.login = login;
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DomainKey) {
            DomainKey domainKey = (DomainKey) obj;
            // Intrinsics.areEqual compares values and treats two nulls as equal, so comparing
            // fields cannot throw.
            if (Intrinsics.areEqual(domainKey.domain, this.domain) && Intrinsics.areEqual(domainKey.login, this.login) && Intrinsics.areEqual(domainKey.key, this.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields that equals compares, so equal entries always get equal
        // hash codes.
        return Arrays.hashCode(new Object[] {this.domain, this.login, this.key});
    }

    /**
     * A null or empty filter matches every entry. Otherwise the lowercased filter is checked
     * against the lowercased domain, then the login, then the key, and the result is false only
     * when all three checks fail.
     */
    public final boolean filter(String filter) {
        String lowerFilter;
        if (filter != null) {
            Locale locale = Locale.getDefault();
            lowerFilter = filter.toLowerCase(locale);
        } else {
            lowerFilter = "";
        }
        // When the filter is empty this test fails and the method returns true; for example,
        // filter("") and filter(null) both give true.
        if (filter != null && filter.length() != 0) {
            String lowerDomain = this.domain.toLowerCase(Locale.getDefault());
            if (!HashUtils.contains(lowerDomain, lowerFilter)) {
                String lowerLogin = this.login.toLowerCase(Locale.getDefault());
                if (!HashUtils.contains(lowerLogin, lowerFilter)) {
                    String lowerKey = this.key.toLowerCase(Locale.getDefault());
                    if (!HashUtils.contains(lowerKey, lowerFilter)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getLogin() {
        return this.login;
    }

    /**
     * True when at least one field is non-empty: "", "", "x" gives length 1 and true, while three
     * empty strings give false.
     */
    public final boolean isValid() {
        return this.domain.concat(this.login).concat(this.key).length() > 0;
    }

    public final void setDomain(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.domain = str;
    }

    public final void setKey(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.key = str;
    }

    public final void setLogin(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.login = str;
    }

    @Override
    public String toString() {
        // Joins the fields with single spaces: "a.com", "bob", "k1" gives "a.com bob k1", and an
        // empty login leaves two spaces in a row.
        String format = String.format("%s %s %s", Arrays.copyOf(new Object[]{this.domain, this.login, this.key}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
