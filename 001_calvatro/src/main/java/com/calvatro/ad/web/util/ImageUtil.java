package com.calvatro.ad.web.util;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;

/**
 * Shrinks large images before they are stored: the image is written again in its own format,
 * compressed to the given quality (0-1) where the format allows it, into a temporary file of the
 * same name. An image that cannot be read is returned as it is.
 */
public class ImageUtil {

    public static File calSourceSize(File file, Double quality, String fileName) {
        try {
            BufferedImage image = ImageIO.read(file);
            // The format comes from fileName, not from the file's content. A name without a dot
            // yields the whole name as the format, which normally finds no writer and returns the
            // original file.
            String format = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
            Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(format);
            if (image == null || !writers.hasNext()) {
                return file;
            }
            // JPEG cannot hold an alpha channel. Redrawing onto an opaque RGB image drops it, and
            // transparent pixels become black.
            if ("jpg".equals(format) || "jpeg".equals(format)) {
                BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
                rgb.createGraphics().drawImage(image, 0, 0, null);
                image = rgb;
            }
            // Nothing in this class deletes this temporary file. A successful write leaves it to
            // the caller.
            File target = File.createTempFile("cal_", "_" + fileName);
            ImageWriter writer = writers.next();
            ImageWriteParam param = writer.getDefaultWriteParam();
            // A null quality keeps the writer's default compression.
            if (param.canWriteCompressed() && quality != null) {
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                // Some writers list several compression types but set none. Quality can only be
                // set once a type is chosen, so the first one is taken.
                if (param.getCompressionTypes() != null && param.getCompressionType() == null) {
                    param.setCompressionType(param.getCompressionTypes()[0]);
                }
                param.setCompressionQuality(quality.floatValue());
            }
            try (ImageOutputStream out = ImageIO.createImageOutputStream(target)) {
                writer.setOutput(out);
                writer.write(null, new IIOImage(image, null, null), param);
            } finally {
                writer.dispose();
            }
            return target;
        } catch (IOException e) {
            return file;
        }
    }
}
