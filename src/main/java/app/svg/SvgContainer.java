/*
 * Element that keeps child nodes in insertion order and stores its id and conditional sets, each
 * null until set. Required fonts are not kept: the getter returns null and the setter ignores its
 * argument.
 */
package app.svg;

import com.caverock.androidsvg.SVGParseException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class SvgContainer extends StyledElement implements SvgNodeContainer, SvgConditional {
  public List children = new ArrayList();
  public Set requiredFeatures = null;
  public String id = null;
  public Set systemLanguage = null;
  public Set requiredExtensions = null;

  @Override
  public final List getChildren() {
    // Returns this same list rather than a copy, so changes made by a caller show up here.
    return this.children;
  }

  @Override
  public void addChild(CategoryActionListener child) throws SVGParseException {
    // Children are appended in call order with no duplicate or null check.
    this.children.add(child);
  }

  @Override
  public final Set getRequiredFeatures() {
    return this.requiredFeatures;
  }

  @Override
  public final Set getRequiredExtensions() {
    return this.requiredExtensions;
  }

  @Override
  public final Set getSystemLanguage() {
    return this.systemLanguage;
  }

  @Override
  public final Set getRequiredFonts() {
    return null;
  }

  @Override
  public final void setRequiredFeatures(HashSet features) {
    this.requiredFeatures = features;
  }

  @Override
  public final void setRequiredExtensions(HashSet extensions) {
    this.requiredExtensions = extensions;
  }

  @Override
  public final void setSystemLanguage(HashSet languages) {
    this.systemLanguage = languages;
  }

  @Override
  public final void setRequiredFonts(HashSet fonts) {
  }

  @Override
  public final String getId() {
    return this.id;
  }

  @Override
  public final void setId(String id) {
    this.id = id;
  }
}
