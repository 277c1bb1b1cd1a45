/*
 * Stand-in for a Google Sign-In options extension (sign-in is not rebuilt): a type and a bundle,
 * written to and read from a parcel in that order.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class GoogleSignInOptionsExtensionParcelable implements Parcelable {

    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR =
            new Parcelable.Creator<GoogleSignInOptionsExtensionParcelable>() {
                @Override
                public GoogleSignInOptionsExtensionParcelable createFromParcel(Parcel parcel) {
                    return new GoogleSignInOptionsExtensionParcelable(parcel.readInt(), parcel.readBundle(getClass().getClassLoader()));
                }

                @Override
                public GoogleSignInOptionsExtensionParcelable[] newArray(int size) {
                    return new GoogleSignInOptionsExtensionParcelable[size];
                }
            };

    public final int type;
    public final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Unlike the library's SafeParcelable form with field headers, this writes type then
        // bundle back to back, so only this CREATOR reads it back.
        parcel.writeInt(type);
        parcel.writeBundle(bundle);
    }
}
