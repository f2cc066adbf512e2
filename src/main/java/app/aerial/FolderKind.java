package app.aerial;

import com.belsalor.launcher.R;

/** What kind of device an input leads to; the item menu lets the user set it per input. */
public enum FolderKind {
    TvBox(R.string.folder_kind_tv_box),
    Console(R.string.folder_kind_console),
    Player(R.string.folder_kind_player),
    Computer(R.string.folder_kind_computer),
    Camera(R.string.folder_kind_camera);

    /** All kinds in menu order. */
    public static final kotlin.enums.EnumEntries<FolderKind> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public final int titleRes;

    FolderKind(int titleRes) {
        this.titleRes = titleRes;
    }
}
