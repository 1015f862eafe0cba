package app.image.svg;

import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

import app.cache.codec.Options;
import app.cache.codec.ResourceDecoder;

import resource.SimpleResource;

import svgdom.SvgDocument;
import svgdom.SvgLength;
import svgdom.SvgParser;
import svgdom.SvgRoot;

import engine.Resource;

/**
 * Parses an SVG stream and can override the root width and height with the requested values.
 */
public final class SvgStreamDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        InputStream inputStream = (InputStream) source;

        try {
            SvgParser parser = new SvgParser();
            SvgDocument svgDocument = parser.parse(inputStream);
            // Integer.MIN_VALUE leaves the document's width as parsed; any other value, even 0 or
            // negative, replaces it.
            if (width != Integer.MIN_VALUE) {
                float widthValue = (float) width;
                SvgRoot root = svgDocument.root;
                // Checked only when a size is requested, and thrown as IllegalArgumentException,
                // not IOException.
                if (root == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                } else {
                    root.width = new SvgLength(widthValue);
                }
            }

            if (height != Integer.MIN_VALUE) {
                float heightValue = (float) height;
                SvgRoot root = svgDocument.root;
                if (root == null) {
                    throw new IllegalArgumentException("SVG document is empty");
                } else {
                    root.height = new SvgLength(heightValue);
                }
            }

            return new SimpleResource(svgDocument);
        } catch (SVGParseException svgParseException) {
            throw new IOException("Cannot load SVG from stream", svgParseException);
        }
    }

    @Override
    public final boolean handles(Object source, Options options) {
        InputStream inputStream = (InputStream) source;
        return true;
    }
}
