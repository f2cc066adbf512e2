package theme

/** The app's icons. The constants are the union of the names the screens use; only their identity matters. */
enum class IconKind {
    Antenna, Av, Check, ChevronLeft, Download, Ethernet, EyeSlash, Folder, Gear, Hdmi, Info, Input, Kids, Moon,
    Move, Offline, Pencil, Photo, Play, Power, Shield, Speaker, SpeakerMuted, Sun, Trash, Usb, Wifi
}
