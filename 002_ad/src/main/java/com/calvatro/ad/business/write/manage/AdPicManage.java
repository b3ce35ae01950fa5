/*
 * Declares image and video upload under a key name, each returning a location string, and download
 * by that location.
 */
package com.calvatro.ad.business.write.manage;

import java.io.File;
import java.io.InputStream;

public interface AdPicManage {

	public String uploadImage(String keyName, File uploadFile) throws Exception;

	public String uploadVideo(String keyName, File uploadFile) throws Exception;

	public InputStream downLoad(String key);

}
