package unnamed;

/**
 * One per paged list view, handed to its adapter; it holds nothing of its own.
 */
public final class ListPageCache {
}
