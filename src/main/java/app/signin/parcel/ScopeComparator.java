/*
 * Orders Scope objects by their scope URI strings using String.compareTo, so sorting with it gives
 * lexicographic order by URI.
 */
package app.signin.parcel;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(final Object o1, final Object o2) {
        return ((Scope) o1).getScopeUri().compareTo(((Scope) o2).getScopeUri());
    }
}
