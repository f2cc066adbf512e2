package screensaver;

import java.util.Objects;

/**
 * One screensaver/wallpaper source: its id (for example "videos:mine", "daily:latest", "photos:rotate"), its
 * category, the title shown and the file or address it reads (null for collections). Some screens name the id
 * {@link #key} and the category {@link #category}; those fields hold the same values.
 */
public final class MediaSource {
    public final String id;
    public final String key;
    public final SourceCategory kind;
    public final SourceCategory category;
    public final String title;
    public final String path;

    public MediaSource(String id, SourceCategory kind, String title, String path) {
        this.id = id;
        this.key = id;
        this.kind = kind;
        this.category = kind;
        this.title = title;
        this.path = path;
    }

    public String getId() { return id; }
    public SourceCategory getKind() { return kind; }
    public String getTitle() { return title; }
    public String getPath() { return path; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaSource)) return false;
        MediaSource o = (MediaSource) other;
        return id.equals(o.id) && kind == o.kind && Objects.equals(title, o.title) && Objects.equals(path, o.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, kind, title, path);
    }

    @Override
    public String toString() {
        return "MediaSource(" + id + ", " + kind + ", " + title + ")";
    }
}
