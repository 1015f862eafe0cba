/*
 * Appends to the builder the caller passes in, so any text already in it stays in front of the
 * key. For example, an empty builder with "w_" and 7 gives "w_7".
 */
package app.core;

/** Builds widget keys: prefix followed by the id. */
public final class KeyBuilder {
    public static String build(StringBuilder sb, String prefix, Object id) {
        sb.append(prefix);
        sb.append(id);
        return sb.toString();
    }
}
