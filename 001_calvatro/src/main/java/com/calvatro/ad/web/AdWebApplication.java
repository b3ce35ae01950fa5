package com.calvatro.ad.web;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.config.PropertiesFactoryBean;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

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

    @Bean
    public CommonsMultipartResolver multipartResolver() {
        return new CommonsMultipartResolver();
    }
}
