/*
 * Contract for nodes that expose and accept child nodes; adding may throw SVGParseException.
 */
package app.svg;

import com.caverock.androidsvg.SVGParseException;

import java.util.List;

public interface SvgNodeContainer {
  List getChildren();

  void addChild(CategoryActionListener child) throws SVGParseException;
}
