/*
 * Generic callback that takes four typed arguments and returns nothing.
 */
package app.sizepicker;

public interface QuadConsumer<T, P, A, V> {

    void apply(T first, P second, A third, V fourth);

}
