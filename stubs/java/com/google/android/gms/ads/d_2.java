// Stand-in for the ad request and its builder, under the name the app's code calls: a() builds it.
package com.google.android.gms.ads;

public class d_2 {
    public d_2 a() {
        return this;
    }
}
