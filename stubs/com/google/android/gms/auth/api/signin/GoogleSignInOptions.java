/*
 * Stand-in for Google Sign-In's options (sign-in is not rebuilt): it only holds the fields that
 * app.signin.parcel.GoogleSignInOptionsCreator reads from a parcel.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * Unlike the library's options, which are parcelable and made through a builder, this has a public
 * constructor that just stores its ten values.
 */
public class GoogleSignInOptions {

    public final int intField1;
    public final ArrayList<Scope> list;
    public final Account account;
    public final boolean flagField4;
    public final boolean flagField5;
    public final boolean flagField6;
    public final String stringField7;
    public final String stringField8;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;
    public final String stringField10;

    public GoogleSignInOptions(int intField1, ArrayList<Scope> list, Account account, boolean flagField4,
            boolean flagField5, boolean flagField6, String stringField7, String stringField8,
            ArrayList<GoogleSignInOptionsExtensionParcelable> extensions, String stringField10) {
        this.intField1 = intField1;
        this.list = list;
        this.account = account;
        this.flagField4 = flagField4;
        this.flagField5 = flagField5;
        this.flagField6 = flagField6;
        this.stringField7 = stringField7;
        this.stringField8 = stringField8;
        this.extensions = extensions;
        this.stringField10 = stringField10;
    }
}
