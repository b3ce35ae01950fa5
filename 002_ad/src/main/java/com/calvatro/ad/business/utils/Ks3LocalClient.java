/*
 * Uploads files or streams to a KS3 bucket through Ks3Client and returns an access URL. Upload
 * methods first derive an object key with FileNameUtils from a path and an optional file name.
 * Then, except in the three-argument file upload, they create the bucket when headBucket reports
 * 404. Next they map the cannedAcl code to a KS3 canned ACL and call putObject. They finish by
 * building the URL from visitDomain and the derived key. client, bucket, filePath and visitDomain
 * come only through the setters and must be set before any upload.
 */
package com.calvatro.ad.business.utils;

import com.ksyun.ks3.dto.CannedAccessControlList;
import com.ksyun.ks3.dto.CreateBucketConfiguration;
import com.ksyun.ks3.dto.HeadBucketResult;
import com.ksyun.ks3.dto.ObjectMetadata;
import com.ksyun.ks3.service.Ks3Client;
import com.ksyun.ks3.service.request.CreateBucketRequest;
import com.ksyun.ks3.service.request.PutObjectRequest;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.springframework.stereotype.Service;

@Service
public class Ks3LocalClient {
    private Ks3Client client;
    private String bucket;
    private String endpoint;
    private String filePath;
    private String visitDomain;


    /**
     * 判断bucket是否存在
     * @param bucket
     * @return
     */
    public boolean bucketIsExist(String bucket){
        // Only a null result or status 404 count as missing; any other status, such as 403, is
        // treated as existing.
        HeadBucketResult result=client.headBucket(bucket);
        if(null != result&& 404 != result.getStatueCode()){
            return  true;
        }
        return false;
    }

    /**
     * 创建bucket
     * @param bucket
     */
    public void createBucketSimple(String bucket){
        // Creates the bucket by name alone, with the client's default settings; the upload methods
        // use this form.
        client.createBucket(bucket);
    }

    /**
     * Creates the bucket with the HANGZHOU region configuration and a private ACL. None of the
     * upload methods here call this form.
     */
    public void createBucketWithConfig(String bucket){
        CreateBucketRequest request = new CreateBucketRequest(bucket);
        CreateBucketConfiguration config = new CreateBucketConfiguration(CreateBucketConfiguration.REGION.HANGZHOU);
        request.setConfig(config);
        request.setCannedAcl(CannedAccessControlList.Private);
        client.createBucket(request);
    }
    /**
     * 上传文件到金山
     * @param filename
     * @param file
     * @return 访问文件地址
     * @throws IOException
     */
    public String putFileToKs(String filename, File file,String cannedAcl)
            throws IOException {

        // The key is built under the configured filePath. A blank or whitespace-only name counts
        // as missing, and then getFileName produces a key from the path alone. This variant does
        // no bucket check, so the bucket must already exist.
        if(filename != null && !"".equals(filename.trim())){
            filename = FileNameUtils.generateFileName(filePath, filename);
        }else{
            filename = FileNameUtils.getFileName(filePath);
        }
        PutObjectRequest ks3Request = new PutObjectRequest(bucket, filename, file);
        // Code "1" means Private, "2" PublicRead and "3" PublicReadWrite. Any other value,
        // including null, sends the request with no canned ACL.
        if("1".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.Private);
        }else if("2".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.PublicRead);
        }else if("3".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.PublicReadWrite);
        }
        client.putObject(ks3Request);

        // The URL uses the generated key, not the caller's original file name, so callers must
        // keep the returned value to find the object.
        return FileNameUtils.generateFileUrl(visitDomain, filename);
    }


    /**
     * 上传文件到金山
     * @param filename
     * @param file
     * @return 访问文件地址
     * @throws IOException
     */
    public String putFileToKs(String path,String filename, File file,String cannedAcl)
            throws IOException {

        // Same as the three-argument form, but the key is built under the caller's path instead of
        // filePath.
        if(filename != null && !"".equals(filename.trim())){
            filename = FileNameUtils.generateFileName(path, filename);
        }else{
            filename = FileNameUtils.getFileName(path);
        }
        // Each upload costs an extra headBucket request. The check and the create are separate
        // calls, so two concurrent uploads may both try to create the bucket.
        boolean exists = bucketIsExist(bucket);
        if(!exists){
            createBucketSimple(bucket);
        }
        PutObjectRequest ks3Request = new PutObjectRequest(bucket, filename, file);
        if("1".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.Private);
        }else if("2".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.PublicRead);
        }else if("3".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.PublicReadWrite);
        }
        client.putObject(ks3Request);

        return FileNameUtils.generateFileUrl(visitDomain, filename);
    }

    /**
     * 上传文件到金山
     * @param filename
     * @param in
     * @return 访问文件地址
     * @throws IOException
     */
    public String putInputStreamToKs(String filename, InputStream in,String cannedAcl)
            throws IOException {

        // Stream upload under the configured filePath, with the same key rules and bucket creation
        // as the path-based file upload.
        if(filename != null && !"".equals(filename.trim())){
            filename = FileNameUtils.generateFileName(filePath, filename);
        }else{
            filename = FileNameUtils.getFileName(filePath);
        }
        boolean exists = bucketIsExist(bucket);
        if(!exists){
            createBucketSimple(bucket);
        }
        ObjectMetadata meta = new ObjectMetadata();
        PutObjectRequest ks3Request = new PutObjectRequest(bucket, filename, in, meta);
        // The content length is read from in.available() at this point, so the stream must report
        // its full remaining size that way. For example, a ByteArrayInputStream holding 1024 bytes
        // reports 1024.
        meta.setContentLength(in.available());

        if("1".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.Private);
        }else if("2".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.PublicRead);
        }else if("3".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.PublicReadWrite);
        }

        // The stream is read by putObject but not closed here; the caller keeps ownership of it.
        client.putObject(ks3Request);


        return FileNameUtils.generateFileUrl(visitDomain, filename);
    }


    /**
     * 上传文件到金山
     * @param filename
     * @param in
     * @return 访问文件地址
     * @throws IOException
     */
    public String putInputStreamToKs(String path,String filename, InputStream in,String cannedAcl)
            throws IOException {

        // Stream upload under the caller's path instead of filePath; otherwise identical to the
        // three-argument stream form.
        if(filename != null && !"".equals(filename.trim())){
            filename = FileNameUtils.generateFileName(path, filename);
        }else{
            filename = FileNameUtils.getFileName(path);
        }
        boolean exists = bucketIsExist(bucket);
        if(!exists){
            createBucketSimple(bucket);
        }
        ObjectMetadata meta = new ObjectMetadata();
        PutObjectRequest ks3Request = new PutObjectRequest(bucket, filename, in, meta);
        meta.setContentLength(in.available());

        if("1".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.Private);
        }else if("2".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.PublicRead);
        }else if("3".equals(cannedAcl)){
            ks3Request.setCannedAcl(CannedAccessControlList.PublicReadWrite);
        }

        client.putObject(ks3Request);


        return FileNameUtils.generateFileUrl(visitDomain, filename);
    }

    public Ks3Client getClient() {
        return client;
    }

    /**
     * Every bucket and upload method dereferences client, so it must be set before any of them is
     * called.
     */
    public void setClient(Ks3Client client) {
        this.client = client;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }


    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVisitDomain() {
        return visitDomain;
    }

    public void setVisitDomain(String visitDomain) {
        this.visitDomain = visitDomain;
    }

}
