package o;

/**
 * Tagging interface with no members; the card entry model NewCardModel implements it.
 */
public interface CardEntryModel {
}
