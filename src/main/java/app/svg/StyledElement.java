/*
 * Base element carrying an optional style object, null until set.
 */
package app.svg;

public abstract class StyledElement extends CategoryListener {
  public ApiRepository style = null;
}
