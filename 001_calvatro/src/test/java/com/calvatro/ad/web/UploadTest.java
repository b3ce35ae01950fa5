/*
 * Posts PNG images, a video and JSON files to the /adSource upload endpoints of a server on a
 * random port, then reads stored files back through the file URI or path in the reply. The png
 * helper fixes a file's size at about width × height × 4 bytes, so the test can pick images on
 * either side of 200 KB.
 */
package com.calvatro.ad.web;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.util.LinkedMultiValueMap;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.servlet.ServletContext;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
/**
 * Uploads go over real HTTP, so that the program's multipart resolver handles them.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/ad_test?createDatabaseIfNotExist=true")
class UploadTest extends WebTestBase {

    /**
     * Bound to the random port, so the relative paths below reach this server.
     */
    @Autowired
    private TestRestTemplate http;

    /**
     * The test plants stale files under its real root path.
     */
    @Autowired
    private ServletContext servletContext;

    /**
     * A black PNG stored without compression: 4 bytes a pixel.
     */
    private static byte[] png(int width, int height) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        // setCompressionQuality throws IllegalStateException unless explicit mode is set first.
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(1f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(stream);
            // A fresh TYPE_INT_ARGB image has every pixel zero.
            writer.write(null, new IIOImage(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), null, null), param);
        }
        return out.toByteArray();
    }

    private JsonNode upload(String path, String name, byte[] content, String... params) throws Exception {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // ByteArrayResource has no filename of its own; giving it one makes the part go out as a
        // file, not as a plain field.
        form.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return name;
            }
        });
        form.add("adCodeId", "11");
        // Extra params come in name, value pairs; an odd count makes params[i + 1] throw.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        return new ObjectMapper().readTree(http.postForObject("/adSource/" + path, form, String.class));
    }

    @Test
    void imagesOfEverySizeAreCheckedAgainstTheAdCodeStoredAndFetchedBack() throws Exception {
        // 100 × 50 × 4 = 20,000 bytes, well under 200 KB, so the stored copy must match byte for
        // byte.
        byte[] small = png(100, 50);
        String url = upload("upload", "small.png", small, "platfrom", "2").get("data").asText();
        assertArrayEquals(small, Files.readAllBytes(new File(URI.create(url)).toPath()));

        // 300 × 200 × 4 = 240,000 bytes, which is over 200 × 1024 = 204,800.
        byte[] overCalFileSize = png(300, 200);
        File shrunk = new File(URI.create(upload("upload", "big.png", overCalFileSize).get("data").asText()));
        // The stored file must come in under a tenth of the original, about 24,000 bytes, yet keep
        // its 300 px width.
        assertTrue(overCalFileSize.length > 200 * 1024 && shrunk.length() < overCalFileSize.length / 10);
        assertEquals(300, ImageIO.read(shrunk).getWidth());

        // A 400 px wide image is refused against the 300 px limit, unless isNotCheck is 1.
        assertEquals("上传图片宽度不能超过:300px 当前图片宽度:400px", upload("upload", "wide.png", png(400, 100)).get("message").asText());
        assertEquals("0", upload("upload", "wide.png", png(400, 100), "isNotCheck", "1").get("code").asText());
        assertEquals("0", upload("uploadFileImage", "cover.png", small, "platfrom", "2").get("code").asText());
        // files left in the store folder by other uploads are not taken for the new one
        Files.writeString(Path.of(servletContext.getRealPath("/"), "clip.mp4"), "stale");
        Files.writeString(Path.of(servletContext.getRealPath("/"), "anim.json"), "stale");
        byte[] video = new byte[2048];
        // A first byte of 7 makes the video differ from the planted stale text, so taking the old
        // file would fail the comparison.
        video[0] = 7;
        String videoUrl = upload("uploadVideo", "clip.mp4", video).get("data").asText();
        assertArrayEquals(video, Files.readAllBytes(new File(URI.create(videoUrl)).toPath()));

        assertEquals("上传文件格式暂不支持", upload("uploadFile", "anim.gif", new byte[10]).get("message").asText());
        String animation = upload("uploadFile", "anim.json", "{}".getBytes()).get("data").asText();
        // The copy of fileUrl comes back as a plain path and holds the uploaded JSON, not the
        // one-byte part.
        String copy = upload("downloadFile", "x.bin", new byte[1], "fileName", "anim.json", "fileUrl", animation).get("data").asText();
        assertEquals("{}", Files.readString(new File(copy).toPath()));
    }
}
