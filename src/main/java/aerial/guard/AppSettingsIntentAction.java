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

    /**
     * kind 0 opens the system app details page for the given package; any other kind starts the
     * system uninstall flow for it.
     */
    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = T2.o_2.a;
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                j3.j_2.e(str, "it");
                MainActivity mainActivity = this.activity;
                // 268435456 is FLAG_ACTIVITY_NEW_TASK; the name becomes a package: URI, so "x.y"
                // turns into package:x.y.
                Intent addFlags = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", str, null)).addFlags(268435456);
                j3.j_2.d(addFlags, "addFlags(...)");
                mainActivity.launchIntent(addFlags);
                return unit;
            default:
                String str3 = (String) obj;
                j3.j_2.e(str3, "it");
                MainActivity mainActivity2 = this.activity;
                Intent addFlags2 = new Intent("android.intent.action.DELETE", Uri.fromParts("package", str3, null)).addFlags(268435456);
                j3.j_2.d(addFlags2, "addFlags(...)");
                mainActivity2.launchIntent(addFlags2);
                return unit;
        }
    }
}
