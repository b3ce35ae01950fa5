package com.calvatro.architecture.odfs.upload.client;

import com.calvatro.architecture.odfs.upload.client.domain.ItemResult;
import com.calvatro.architecture.odfs.upload.client.domain.UploadImage;
import com.calvatro.architecture.odfs.upload.client.domain.UploadResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Stand-in for the framework's file store: keeps each upload under the folder of system property
 * odfs.dir (default: odfs under java.io.tmpdir) and answers its file: URL.
 */
public class OdfsUploadClient {

    private static final OdfsUploadClient INSTANCE = new OdfsUploadClient();

    public static OdfsUploadClient getInstanceFromConfig() {
        return INSTANCE;
    }

    public UploadResult upload(String name, String app, File file, UploadImage image) throws IOException {
        Path dir = Paths.get(System.getProperty("odfs.dir", System.getProperty("java.io.tmpdir") + "/odfs"), app);
        Files.createDirectories(dir);
        Path target = dir.resolve(System.nanoTime() + "_" + Paths.get(name).getFileName());
        Files.copy(file.toPath(), target, StandardCopyOption.REPLACE_EXISTING);
        ItemResult item = new ItemResult();
        item.setUrl(target.toUri().toString());
        UploadResult result = new UploadResult();
        result.setSuccessCount(1);
        result.setResultDetail(Collections.singletonList(item));
        return result;
    }

    public InputStream download(String url) {
        try {
            return new URL(url).openStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
