/*
 * Glide resource that holds a File unchanged, via SimpleResource.
 */
package app.image.file;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

public final class FileResource extends SimpleResource {
    public FileResource(File file) {
        super(file);
    }
}
