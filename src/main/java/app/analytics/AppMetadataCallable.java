/*
 * Callable whose call builds and returns a new xg named "internal.appMetadata" on each call,
 * wrapping a new l4_2 made from the stored r4_2 and package name string.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.xg;
import com.google.android.gms.measurement.internal.l4_2;
import com.google.android.gms.measurement.internal.r4_2;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    public final r4_2 metadataProvider;
    public final String packageName;

    public AppMetadataCallable(r4_2 metadataProvider, String packageName) {
        this.metadataProvider = metadataProvider;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        return new xg("internal.appMetadata", new l4_2(metadataProvider, packageName));
    }
}
