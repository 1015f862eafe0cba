/*
 * Immutable holder pairing an attribute name and string value with an integer priority.
 */
package app.svg;

public final class AttributeEntry {
  public final String name;
  public final int priority;
  public final String value;

  public AttributeEntry(String name, int priority, String value) {
    this.name = name;
    this.priority = priority;
    this.value = value;
  }
}
