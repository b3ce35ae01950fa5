/*
 * Routes image and video uploads to either the KS3 client or the ODFS client depending on the
 * useKs3 setting. Downloads always go through the ODFS client.
 */
package com.calvatro.ad.business.write.manage.impl;

import com.calvatro.ad.business.utils.Ks3LocalClient;
import com.calvatro.ad.business.utils.OdfsUploadLocalClient;
import com.calvatro.ad.business.write.manage.AdPicManage;

import java.io.File;
import java.io.InputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class AdPicManageImpl implements AdPicManage{
    
	/**
	 * Spring fills this from the useKs3 entry of the configProperties bean; the false initializer
	 * holds only until injection.
	 */
	@Value("#{configProperties['useKs3']}")
	private Boolean useKs3 = false;

	@Autowired
	Ks3LocalClient ks3LocalClient;

	@Autowired
	OdfsUploadLocalClient odfsUploadLocalClient;

	@Override
	public String uploadImage(String keyName, File uploadFile) throws Exception {
		if (useKs3) {
			return ks3LocalClient.putFileToKs(keyName, uploadFile, "2");
		}
		return odfsUploadLocalClient.putFileToOdfs(keyName, uploadFile);
	}

	@Override
	public String uploadVideo(String keyName, File uploadFile) throws Exception {
		// Video uploads take the same path and arguments as image uploads.
		if (useKs3) {
			return ks3LocalClient.putFileToKs(keyName, uploadFile, "2");
		}
		return odfsUploadLocalClient.putFileToOdfs(keyName, uploadFile);
	}

	@Override
	public InputStream downLoad(String url) {
		return odfsUploadLocalClient.downloadFile(url);
	}

}
