/*
 * Holds one final reference of type T in a BaseActionHolder.
 */
package app.state;

public final class ValueHolder<T> extends BaseActionHolder {

    public final T value;

    public ValueHolder(T value) {
        super();
        this.value = value;
    }
}
