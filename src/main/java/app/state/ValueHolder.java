package app.state;

/**
 * Holds one value of any type, which may be null; the superclass constructor is always given null.
 */
public final class ValueHolder extends BaseActionHolder {

    public final Object value;

    public ValueHolder(Object value) {
        super(null);
        this.value = value;
    }
}
