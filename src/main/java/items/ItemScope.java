package items;

/** The scope of one item of a lazy list, as the date line of the playback list receives it. */
public interface ItemScope {
}
