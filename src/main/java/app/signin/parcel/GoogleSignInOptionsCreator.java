/*
 * Rebuilds a GoogleSignInOptions from a Parcel in the SafeParcel layout. It reads the object's end
 * position, walks the field headers up to it, stores each value by its id, and then calls the
 * ten-argument constructor. Ids 1 to 10 cover an int, a Scope list, an Account, three booleans,
 * two strings, a list of GoogleSignInOptionsExtensionParcelable and a last string. Fields that
 * never arrive stay 0, false or null.
 */
package app.signin.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);

        ArrayList list = null;
        Account account = null;
        String stringField7 = null;
        String stringField8 = null;
        ArrayList extensions = null;
        String stringField10 = null;
        int intField1 = 0;
        boolean flagField4 = false;
        boolean flagField5 = false;
        boolean flagField6 = false;

        // Reading stops at end, so bytes after this object in the parcel are not consumed here.
        while (parcel.dataPosition() < end) {
            final int fieldHeader = SafeParcelReader.readHeader(parcel);
            // Fields are matched by id, not position, so any order works, and a repeated id keeps
            // its last value.
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1: {
                    intField1 = SafeParcelReader.readInt(parcel, fieldHeader);
                    continue;
                }
                case 2: {
                    // Typed lists are built element by element with the CREATOR passed in: Scope
                    // here and GoogleSignInOptionsExtensionParcelable for id 9.
                    list = SafeParcelReader.createTypedList(parcel, fieldHeader, Scope.CREATOR);
                    continue;
                }
                case 3: {
                    account = SafeParcelReader.createParcelable(parcel, fieldHeader, Account.CREATOR);
                    continue;
                }
                case 4: {
                    // Each boolean has its own field header; one that is absent leaves its flag
                    // false.
                    flagField4 = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    continue;
                }
                case 5: {
                    flagField5 = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    continue;
                }
                case 6: {
                    flagField6 = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    continue;
                }
                case 7: {
                    stringField7 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 8: {
                    stringField8 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                case 9: {
                    extensions = SafeParcelReader.createTypedList(parcel, fieldHeader, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    continue;
                }
                case 10: {
                    stringField10 = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                }
                default: {
                    // Unknown ids are skipped using the size in their header, so a parcel with
                    // extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    continue;
                }
            }
        }
        // Checks that reading ended exactly at end, and fails if a field ran past it.
        SafeParcelReader.ensureAtEnd(parcel, end);

        // Arguments are passed in field-id order from 1 to 10.
        return new GoogleSignInOptions(intField1, list, account, flagField4, flagField5, flagField6, stringField7, stringField8, extensions, stringField10);
    }

    @Override
    public final Object[] newArray(final int i) {
        // Returns an array of the requested length typed as GoogleSignInOptions; every entry
        // starts as null.
        return new GoogleSignInOptions[i];
    }
}
