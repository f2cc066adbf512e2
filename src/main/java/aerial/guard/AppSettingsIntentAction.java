/*
 * Turns a package name into a system intent and hands it to the activity's launchIntent. Kind 0
 * opens that app's details page in system settings, and any other kind opens the uninstall prompt.
 * Callers pass the package as an Object, as Kotlin's Function1 requires, and get Unit back. The
 * String cast and the non-null check make a null or non-string argument fail at once instead of
 * building a bad URI.
 */
package aerial.guard;

import android.content.Intent;
import android.net.Uri;

import com.belsalor.launcher.MainActivity;
import kotlin.jvm.functions.Function1;

public final class AppSettingsIntentAction implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public AppSettingsIntentAction(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String packageName = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "it");
                // The name becomes a package: URI, so "x.y"
                // turns into package:x.y.
                Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(detailsIntent, "detailsIntent(...)");
                this.activity.launchIntent(detailsIntent);
                return unit;
            default:
                String uninstallPackage = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uninstallPackage, "it");
                // This uses the same package: URI as kind 0 but with the DELETE action.
                // FLAG_ACTIVITY_NEW_TASK lets the system screen start in a task of its own.
                Intent deleteIntent = new Intent("android.intent.action.DELETE", Uri.fromParts("package", uninstallPackage, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deleteIntent, "detailsIntent(...)");
                this.activity.launchIntent(deleteIntent);
                return unit;
        }
    }
}
