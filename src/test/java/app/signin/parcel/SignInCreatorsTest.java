/*
 * Checks the SafeParcelable creators for a sign-in account and sign-in options, plus
 * ScopeComparator. Each test writes fields with SafeParcelWriter inside an object header, rewinds
 * the parcel, decodes it with a creator and asserts on the built object. Field ids are written out
 * of order and some ids the types do not use (99, 42) are mixed in, showing the reader dispatches
 * by id and skips the rest; ids never written come back null or false. A truncated parcel must
 * raise ParseException instead of yielding a partial object.
 */
package app.signin.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInCreatorsTest {

    /**
     * Writing leaves the data position at the end; creators read from the current position, so
     * without resetting to 0 they would start past the data. Returns the same parcel so it can be
     * passed inline.
     */
    static Parcel rewound(Parcel parcel) {
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void accountIsRebuiltFromFieldsInAnyOrder() {
        Parcel parcel = Parcel.obtain();
        // The returned offset is where the header was reserved; finishObjectHeader needs it to
        // fill in the object's length once all fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 12, "Family", false);
        SafeParcelWriter.writeTypedList(parcel, 10, Arrays.asList(new Scope("email"), new Scope("profile")), false);
        // Id 99 is not asserted on: the reader has to step over it without disturbing the fields
        // after it.
        SafeParcelWriter.writeInt(parcel, 99, 12345);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 2, "id-1", false);
        SafeParcelWriter.writeString(parcel, 4, "a@b.c", false);
        SafeParcelWriter.writeParcelable(parcel, 6, Uri.parse("http://h/p.png"), 0, false);
        SafeParcelWriter.writeLong(parcel, 8, 77L);
        SafeParcelWriter.writeString(parcel, 11, "Given", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);

        GoogleSignInAccount account = (GoogleSignInAccount) new GoogleSignInAccountCreator().createFromParcel(rewound(parcel));

        assertEquals(3, account.intField1);
        assertEquals("id-1", account.stringField2);
        // Id 3 is never written, so its field keeps null.
        assertNull(account.stringField3);
        assertEquals("a@b.c", account.stringField4);
        assertEquals(Uri.parse("http://h/p.png"), account.uri);
        assertEquals(77L, account.longField8);
        // Index 1 is the second scope written, so the typed list keeps write order.
        assertEquals("profile", account.list.get(1).getScopeUri());
        assertEquals("Given", account.stringField11);
        assertEquals("Family", account.stringField12);
        // Position equal to size shows the reader consumed exactly the object, skipped field
        // included.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertTrue(new GoogleSignInAccountCreator().newArray(2) instanceof GoogleSignInAccount[]);
    }

    @Test
    public void optionsKeepFlagsAccountAndExtensions() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 5 is written first and id 1 near the end, so decoding cannot rely on ascending
        // ids.
        SafeParcelWriter.writeBoolean(parcel, 5, true);
        SafeParcelWriter.writeParcelable(parcel, 3, new Account("me", "com.google"), 0, false);
        SafeParcelWriter.writeString(parcel, 7, "client", false);
        SafeParcelWriter.writeTypedList(parcel, 9,
                Collections.singletonList(new GoogleSignInOptionsExtensionParcelable(2, bundle)), false);
        // Another id outside those checked below; it must be skipped without breaking the field
        // that follows.
        SafeParcelWriter.writeString(parcel, 42, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 10, "session", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);

        GoogleSignInOptions options = (GoogleSignInOptions) new GoogleSignInOptionsCreator().createFromParcel(rewound(parcel));

        assertEquals(3, options.intField1);
        // No field is written for this list, so it stays null rather than becoming an empty list.
        assertNull(options.list);
        assertEquals("me", options.account.name);
        // Flags 4 and 6 are never written and default to false; only 5 was set.
        assertFalse(options.flagField4);
        assertTrue(options.flagField5);
        assertFalse(options.flagField6);
        assertEquals("client", options.stringField7);
        assertNull(options.stringField8);
        assertEquals(2, options.extensions.get(0).type);
        assertEquals("v", options.extensions.get(0).bundle.getString("k"));
        assertEquals("session", options.stringField10);
        assertTrue(new GoogleSignInOptionsCreator().newArray(1) instanceof GoogleSignInOptions[]);
    }

    @Test
    public void shortParcelIsRefused() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "id-1", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Trimming 4 bytes leaves less data than the header's recorded length, so reading runs out
        // mid-object. fail() is reached only if the creator returns without throwing.
        parcel.setDataSize(parcel.dataSize() - 4);
        try {
            new GoogleSignInAccountCreator().createFromParcel(rewound(parcel));
            fail();
        } catch (SafeParcelReader.ParseException expected) {
        }
    }

    @Test
    public void scopesSortByUri() {
        List<Scope> scopes = new ArrayList<>(Arrays.asList(new Scope("profile"), new Scope("email"), new Scope("openid")));
        // Ordering is by scope URI string, so "email" < "openid" < "profile" lexicographically.
        Collections.sort(scopes, new ScopeComparator());
        assertArrayEquals(new String[]{"email", "openid", "profile"},
                new String[]{scopes.get(0).getScopeUri(), scopes.get(1).getScopeUri(), scopes.get(2).getScopeUri()});
    }
}
