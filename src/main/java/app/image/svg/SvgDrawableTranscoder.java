package app.image.svg;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import transcode.ResourceTranscoder;

import app.cache.codec.Options;

import resource.SimpleResource;

import svgdom.SvgDocument;

import engine.Resource;

/**
 * Renders a parsed SVG into a Picture and wraps it in a PictureDrawable.
 */
public final class SvgDrawableTranscoder implements ResourceTranscoder {
    @Override
    public final Resource transcode(Resource resource, Options options) {
        // The resource must hold an SvgDocument, as SvgStreamDecoder produces, or the cast fails.
        Picture picture = ((SvgDocument) resource.get()).renderToPicture(null);
        PictureDrawable pictureDrawable = new PictureDrawable(picture);
        return new SimpleResource(pictureDrawable);
    }
}
