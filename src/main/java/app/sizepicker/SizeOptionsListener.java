/*
 * Receives the tag text of a clicked size button, split into standard sizes and other sizes.
 */
package app.sizepicker;

public interface SizeOptionsListener {

    void onStandardSizeClicked(String name);

    void onOtherSizeClicked(String name);

}
