/*
 * compare() reads the column that column() picks for kind from both entries and hands them to
 * Kotlin's compareValues, where a null column sorts first; kinds 6 and up swap the arguments to
 * reverse the order.
 */
package app.comparators;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import zalvilia.keyring_free.datasources.DomainKey;

/**
 * Orders entries by one column: kind 3 domain, 4 login, 5 key ascending; 6 domain, 7 login, 8 key descending.
 */
public final class DomainKeyComparator implements Comparator<DomainKey> {
    public final int kind;

    public DomainKeyComparator(int kind) {
        this.kind = kind;
    }

    private static String column(DomainKey domainKey, int kind) {
        switch (kind) {
            case 3:
            case 6:
                return domainKey.getDomain();
            case 4:
            case 7:
                return domainKey.getLogin();
            // Every other kind lands here too, so kind 2 sorts keys ascending and kind 9 sorts
            // them descending.
            default:
                return domainKey.getKey();
        }
    }

    @Override
    public int compare(DomainKey first, DomainKey second) {
        if (kind >= 6) {
            return ComparisonsKt.compareValues(column(second, kind), column(first, kind));
        }
        return ComparisonsKt.compareValues(column(first, kind), column(second, kind));
    }
}
