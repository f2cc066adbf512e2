package app.wallpaper;

import app.aerial2.AppInfo;

/**
 * Deferred action that passes the captured app's package name to the callback each time it runs.
 */
public final class TextCallback implements i3.a_2 {
   public final i3.c_2 callback;
   public final int mode;
   public final AppInfo item;

   public TextCallback(i3.c_2 callback, AppInfo item, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final Object b() {
      // Every mode, including values outside 0 to 9, does the same thing. Arrow cases never fall
      // through, so case order does not matter. The default label's position among the cases does
      // not matter either.
      switch (this.mode) {
          case 0 -> {
              String packageName = this.item.packageName;
              this.callback.a(packageName);
          }
          default -> {
              String packageName = this.item.packageName;
              this.callback.a(packageName);
          }
          case 9 -> {
              String packageName = this.item.packageName;
              this.callback.a(packageName);
          }
          case 8 -> {
              String packageName = this.item.packageName;
              this.callback.a(packageName);
          }
          case 7 -> {
              String packageName = this.item.packageName;
              this.callback.a(packageName);
          }
          case 6 -> {
              String packageName = this.item.packageName;
              this.callback.a(packageName);
          }
          case 5 -> {
              String packageName = this.item.packageName;
              this.callback.a(packageName);
          }
          case 4 -> {
              String packageName = this.item.packageName;
              this.callback.a(packageName);
          }
          case 3 -> {
              String packageName = this.item.packageName;
              this.callback.a(packageName);
          }
          case 2 -> {
              String packageName = this.item.packageName;
              this.callback.a(packageName);
          }
          case 1 -> {
              String packageName = this.item.packageName;
              this.callback.a(packageName);
          }
      }

      return T2.o_2.a;
   }
}
