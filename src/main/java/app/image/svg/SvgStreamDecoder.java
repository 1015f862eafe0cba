/*
 * Parses an SVG document from an input stream and returns it as a resource, optionally fixing its
 * document width and height to the requested size; parse failures surface as IOException.
 */
package app.image.svg;

import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

import app.cache.codec.Options;
import app.cache.codec.ResourceDecoder;

import com.bumptech.glide.load.resource.SimpleResource;

import com.caverock.androidsvg.SVG;

import com.bumptech.glide.load.engine.Resource;

public final class SvgStreamDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        InputStream inputStream = (InputStream) source;

        try {
            SVG svgDocument = SVG.getFromInputStream(inputStream);
            // Integer.MIN_VALUE means no size was asked for that dimension, so the document keeps
            // its own; e.g. width 200 with height MIN_VALUE sets only the width, to 200.
            if (width != Integer.MIN_VALUE) {
                float widthValue = (float) width;
                // Throws IllegalArgumentException, not IOException, when the document is empty.
                svgDocument.setDocumentWidth(widthValue);
            }

            if (height != Integer.MIN_VALUE) {
                float heightValue = (float) height;
                svgDocument.setDocumentHeight(heightValue);
            }

            return new SimpleResource(svgDocument);
        } catch (SVGParseException svgParseException) {
            // Wrapping keeps this method's checked exceptions to IOException, with the parse error
            // kept as the cause.
            throw new IOException("Cannot load SVG from stream", svgParseException);
        }
    }

    @Override
    public final boolean handles(Object source, Options options) {
        // Claims every source; a non-InputStream source fails with ClassCastException.
        InputStream inputStream = (InputStream) source;
        return true;
    }
}
