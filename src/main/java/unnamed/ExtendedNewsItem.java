package unnamed;

/**
 * A card row the list itself appends after the server's rows; ListUpdateTask keeps the adapter of
 * a list that ends with one.
 */
public final class ExtendedNewsItem extends NewsItem {
}
