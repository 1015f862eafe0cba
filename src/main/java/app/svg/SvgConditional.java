/*
 * Accessors for an element's id and its conditional sets: required features, extensions, fonts and
 * system languages. Setters take HashSets; getters return plain Sets.
 */
package app.svg;

import java.util.HashSet;
import java.util.Set;

public interface SvgConditional {
  Set getRequiredFeatures();

  Set getRequiredExtensions();

  Set getSystemLanguage();

  Set getRequiredFonts();

  void setRequiredFeatures(HashSet features);

  void setRequiredExtensions(HashSet extensions);

  void setSystemLanguage(HashSet languages);

  void setRequiredFonts(HashSet fonts);

  String getId();

  void setId(String id);
}
