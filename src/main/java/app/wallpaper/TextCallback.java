/*
 * Zero-argument function that passes the packageName of its AppInfo to the stored one-argument
 * callback and then returns Unit. The callback's own return value is dropped. Every mode, listed
 * or not, runs the same body, so mode never changes the outcome.
 */
package app.wallpaper;

import app.aerial.AppInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextCallback implements Function0 {
   public final Function1 callback;
   public final int mode;
   public final AppInfo item;

   public TextCallback(Function1 callback, AppInfo item, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      // Arrow cases never fall through, so placing default between case 0 and case 9 changes
      // nothing. A mode such as 12 reaches default and makes the same call as modes 0 to 9.
      switch (this.mode) {
          case 0 -> {
              // A null item throws NullPointerException here. A null packageName is handed to the
              // callback as it is.
              String packageName = this.item.packageName;
              this.callback.invoke(packageName);
          }
          default -> {
              String packageName = this.item.packageName;
              this.callback.invoke(packageName);
          }
          case 9 -> {
              String packageName = this.item.packageName;
              this.callback.invoke(packageName);
          }
          case 8 -> {
              String packageName = this.item.packageName;
              this.callback.invoke(packageName);
          }
          case 7 -> {
              String packageName = this.item.packageName;
              this.callback.invoke(packageName);
          }
          case 6 -> {
              String packageName = this.item.packageName;
              this.callback.invoke(packageName);
          }
          case 5 -> {
              String packageName = this.item.packageName;
              this.callback.invoke(packageName);
          }
          case 4 -> {
              String packageName = this.item.packageName;
              this.callback.invoke(packageName);
          }
          case 3 -> {
              String packageName = this.item.packageName;
              this.callback.invoke(packageName);
          }
          case 2 -> {
              String packageName = this.item.packageName;
              this.callback.invoke(packageName);
          }
          case 1 -> {
              String packageName = this.item.packageName;
              this.callback.invoke(packageName);
          }
      }

      return kotlin.Unit.INSTANCE;
   }
}
