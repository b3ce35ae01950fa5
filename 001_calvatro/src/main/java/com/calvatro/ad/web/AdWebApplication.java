/*
 * Boots the admin web program, scanning components under com.calvatro and MyBatis mappers in the
 * read dao package, and defines three beans. configProperties loads config.properties from the
 * classpath as a Properties bean. ks3Settings runs once at startup: it reads the useKs3 switch
 * from those properties and, only when the switch is on, builds a Ks3Client from the Environment
 * and passes it and its bucket settings to the shared Ks3LocalClient. Uploads are parsed by a
 * multipart resolver that keeps nothing in memory.
 */
package com.calvatro.ad.web;

import com.calvatro.ad.business.utils.Ks3LocalClient;
import com.ksyun.ks3.service.Ks3Client;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.config.PropertiesFactoryBean;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

import java.util.Properties;

/**
 * The admin web program: the /adSource, /floor and /channel controllers.
 */
@SpringBootApplication(scanBasePackages = "com.calvatro")
@MapperScan("com.calvatro.ad.business.read.dao")
public class AdWebApplication {

    public static void main(String[] args) {
        SpringApplication.run(AdWebApplication.class, args);
    }

    @Bean
    public PropertiesFactoryBean configProperties() {
        PropertiesFactoryBean properties = new PropertiesFactoryBean();
        properties.setLocation(new ClassPathResource("config.properties"));
        return properties;
    }

    /**
     * Uploads of every size go to disk: the upload handlers read the stored file.
     */
    @Bean
    public CommonsMultipartResolver multipartResolver() {
        CommonsMultipartResolver resolver = new CommonsMultipartResolver();
        resolver.setMaxInMemorySize(0);
        return resolver;
    }

    /**
     * With useKs3 set in config.properties, uploads go to the KS3 bucket of the settings
     * ks3.accessKey, ks3.secretKey, ks3.endpoint, ks3.bucket, ks3.filePath and ks3.visitDomain.
     */
    @Bean
    public ApplicationRunner ks3Settings(Ks3LocalClient ks3LocalClient, @Qualifier("configProperties") Properties configProperties,
                                         Environment environment) {
        // An ApplicationRunner runs once, after the context has refreshed; until then
        // Ks3LocalClient has no client set from here.
        return args -> {
            // parseBoolean is true only for "true" in any letter case, and a missing key gives
            // null, which parses to false, so KS3 stays off unless the switch is set explicitly.
            if (Boolean.parseBoolean(configProperties.getProperty("useKs3"))) {
                // The switch comes from config.properties, but the keys and bucket settings come
                // from the Spring Environment; a PropertiesFactoryBean does not add its file to
                // the Environment, so the ks3.* values must be set in a source the Environment
                // reads.
                Ks3Client client = new Ks3Client(environment.getProperty("ks3.accessKey"), environment.getProperty("ks3.secretKey"));
                client.setEndpoint(environment.getProperty("ks3.endpoint"));
                ks3LocalClient.setClient(client);
                // The endpoint is given both to the Ks3Client and to Ks3LocalClient, so both must
                // be changed together.
                ks3LocalClient.setEndpoint(environment.getProperty("ks3.endpoint"));
                ks3LocalClient.setBucket(environment.getProperty("ks3.bucket"));
                ks3LocalClient.setFilePath(environment.getProperty("ks3.filePath"));
                ks3LocalClient.setVisitDomain(environment.getProperty("ks3.visitDomain"));
            }
        };
    }
}
