/*
 * Callback that receives a chosen width, height and size name.
 */
package app.sizepicker;

public interface SizeChoiceCallback {

    public void onSizeChosen(int width, int height, String sizeName);

}
