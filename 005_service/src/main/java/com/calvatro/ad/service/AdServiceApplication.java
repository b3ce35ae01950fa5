/*
 * Boots the Spring application and declares its beans by hand: a Properties bean read from
 * config.properties on the classpath, the preset job, two expiry jobs, and a consumer bound to
 * topic ad_change. Component scanning covers all of com.calvatro, and MyBatis registers the
 * mappers of the read DAO package.
 */
package com.calvatro.ad.service;

import com.calvatro.ad.service.alertMailJob.ExpiredJob;
import com.calvatro.ad.service.alertMailJob.ExpiredJobNew;
import com.calvatro.ad.service.realtime.AdConsumer;
import com.calvatro.ad.service.util.AdPresetJob;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.config.PropertiesFactoryBean;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.ClassPathResource;

/**
 * The ad service program: serves SOAAdSourceService over SOA, runs the preset and expiry-mail jobs
 * and takes the cache-clean messages of topic ad_change.
 */
@SpringBootApplication(scanBasePackages = "com.calvatro")
@MapperScan("com.calvatro.ad.business.read.dao")
public class AdServiceApplication {

    public static void main(String[] args) {
        SpringApplication.run(AdServiceApplication.class, args);
    }

    @Bean
    public PropertiesFactoryBean configProperties() {
        PropertiesFactoryBean properties = new PropertiesFactoryBean();
        properties.setLocation(new ClassPathResource("config.properties"));
        return properties;
    }

    /**
     * Spring calls initPresetThread once the bean is built, so the preset job starts with the
     * context. Renaming that method without changing this attribute makes start-up fail.
     */
    @Bean(initMethod = "initPresetThread")
    public AdPresetJob adPresetJob() {
        return new AdPresetJob();
    }

    @Bean
    public ExpiredJob expiredJob() {
        return new ExpiredJob();
    }

    @Bean
    public ExpiredJobNew expiredJobNew() {
        return new ExpiredJobNew();
    }

    @Bean
    public AdConsumer adConsumer() {
        return new AdConsumer("ad_change");
    }
}
