/*
 * Rebuilds a GoogleSignInAccount from a Parcel in the SafeParcel layout. validateObjectHeader
 * gives the end position, and the loop reads one field header at a time and stores the value under
 * its field id. The collected values are then passed to the twelve-argument constructor. Fields
 * may arrive in any order; ids 1 to 12 fill the locals named after them, and a field that never
 * arrives keeps its default of 0, 0L or null.
 */
package app.signin.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);

        int intField1 = 0;
        long longField8 = 0L;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        Uri uri = null;
        String stringField7 = null;
        String stringField9 = null;
        ArrayList list = null;
        String stringField11 = null;
        String stringField12 = null;

        // The loop stops at end, the position validateObjectHeader returned, so data after this
        // object in the parcel is left for whoever reads next.
        while (parcel.dataPosition() < end) {
            final int fieldHeader = SafeParcelReader.readHeader(parcel);
            // The switch is keyed on the id, not on position, so order in the parcel does not
            // matter. If an id appears twice, the later value overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1: {
                    intField1 = SafeParcelReader.readInt(parcel, fieldHeader);
                    continue;
                }
                case 2: {
                    stringField2 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 3: {
                    stringField3 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 4: {
                    stringField4 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 5: {
                    stringField5 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 6: {
                    // Field 6 is a nested Parcelable rebuilt through Uri.CREATOR, and field 10
                    // below is a typed list whose elements are built with Scope.CREATOR.
                    uri = SafeParcelReader.createParcelable(parcel, fieldHeader, Uri.CREATOR);
                    continue;
                }
                case 7: {
                    stringField7 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 8: {
                    // Field 8 is the only long in this object; every other scalar is the int in
                    // field 1.
                    longField8 = SafeParcelReader.readLong(parcel, fieldHeader);
                    continue;
                }
                case 9: {
                    stringField9 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 10: {
                    list = SafeParcelReader.createTypedList(parcel, fieldHeader, Scope.CREATOR);
                    continue;
                }
                case 11: {
                    stringField11 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 12: {
                    stringField12 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                default: {
                    // Ids outside 1 to 12 are skipped using the size in their header, so a parcel
                    // carrying extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    continue;
                }
            }
        }
        // Checks that reading ended exactly at end, and fails if a field ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);

        // Arguments are passed in field-id order from 1 to 12.
        return new GoogleSignInAccount(intField1, stringField2, stringField3, stringField4, stringField5, uri,
                stringField7, longField8, stringField9, list, stringField11, stringField12);
    }

    @Override
    public final Object[] newArray(final int i) {
        // Returns an array of the requested length typed as GoogleSignInAccount; every entry
        // starts as null.
        return new GoogleSignInAccount[i];
    }
}
