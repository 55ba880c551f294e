// Stand-in for the ad SDK's ad request and its builder: carries the request's parameters to a load.
package app.ads;

import android.os.Bundle;

public final class AdRequestData {

    public final Bundle params = new Bundle();

    public AdRequestData(Builder builder, Object unused) {
    }

    public static final class Builder {
    }
}
