// Stand-in (test scope) for the native half of android.graphics.pdf.PdfDocument, which Robolectric
// lacks (its document reports itself closed at the first page). A Robolectric shadow of the five
// natives: each page is kept with its size, and writeTo writes a PDF of those pages (blank pages of
// the same sizes: the canvas drawing is not rendered). Used by tests through @Config(shadows = ...).
package stubs.pdf;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfDocument.class)
public class PdfDocumentStandIn {
  // nativeStartPage is static: the pages started since the last document was created (one at a time)
  private static final List<int[]> pages = new ArrayList<>();

  @Implementation
  protected long nativeCreateDocument() {
    pages.clear();
    // Every document gets handle 1 and empties the shared page list, unlike the platform, which
    // keeps each document's pages apart.
    return 1;
  }

  @Implementation
  protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
    // The content rectangle is ignored here; only width and height are kept.
    pages.add(new int[] {width, height});
    // the page's canvas: a raster canvas as Robolectric's own Canvas natives make one (Page.finish releases it)
    try {
      Method raster = Canvas.class.getDeclaredMethod("nInitRaster", long.class);
      raster.setAccessible(true);
      return (long) raster.invoke(null, 0L);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Implementation
  protected void nativeFinishPage(long document) {}

  @Implementation
  protected void nativeClose(long document) {}

  @Implementation
  protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) {
    List<String> objs = new ArrayList<>();
    StringBuilder kids = new StringBuilder();
    for (int i = 0; i < pages.size(); i++) kids.append(3 + i).append(" 0 R ");
    objs.add("<< /Type /Catalog /Pages 2 0 R >>");
    objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
    for (int[] p : pages) objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + p[0] + " " + p[1] + "] >>");
    StringBuilder pdf = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder();
    for (int i = 0; i < objs.size(); i++) {
      xref.append(String.format("%010d 00000 n \n", pdf.length()));
      pdf.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
    }
    int start = pdf.length();
    pdf.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n").append(xref)
        .append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
    try {
      out.write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
