/*
 * Callbacks for dismissing, or tagging with a name, the item at a position.
 */
package app.sizepicker;

public interface ItemActionListener {
    void onItemDismissed(int position);
    void onItemTagged(int position, String name);
}
