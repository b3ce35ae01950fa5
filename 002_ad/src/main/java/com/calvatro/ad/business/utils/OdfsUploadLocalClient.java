/*
 * Uploads a local file to the ODFS store through one shared client and returns the stored file's
 * URL, or opens a download stream from a URL. The client is built once from configuration when the
 * class loads, and every instance and caller shares it.
 */
package com.calvatro.ad.business.utils;

import com.calvatro.architecture.odfs.upload.client.OdfsUploadClient;
import com.calvatro.architecture.odfs.upload.client.domain.ItemResult;
import com.calvatro.architecture.odfs.upload.client.domain.UploadImage;
import com.calvatro.architecture.odfs.upload.client.domain.UploadResult;
import com.calvatro.exception.factory.OdyExceptionFactory;

import java.io.File;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class OdfsUploadLocalClient {

    private static Logger logger = LoggerFactory.getLogger(OdfsUploadLocalClient.class);
    public static OdfsUploadClient uploadClient = OdfsUploadClient.getInstanceFromConfig();

    public String putFileToOdfs(String filename, File file) throws Exception {
        UploadResult result = uploadClient.upload(filename, "ad-whale-web", file, new UploadImage());
        if (result == null || result.getSuccessCount() == 0) {
            logger.error("图片上传失败！！!");
            throw OdyExceptionFactory.businessException(new Exception(), "190026");
        }
        // Only the first detail item's URL is returned. If there are no detail items, the upload
        // still passes the success check above but the result is null.
        return result.getResultDetail().size() != 0 ? ((ItemResult) result.getResultDetail().get(0)).getUrl() : null;
    }

    public InputStream downloadFile(String url) {
        return url != null ? uploadClient.download(url) : null;
    }

}
