/*
 * Shared base for the service tests. A static block starts GreenMail on port 3025 and loads the
 * schema and seed data before any Spring context exists. JDBC gives tests direct access to the
 * same database, and remote builds SOA clients aimed at the random port the server was given.
 */
package com.calvatro.ad.service;

import com.calvatro.ad.interfaces.read.SOAAdSourceService;
import com.calvatro.soa.client.SoaClientFactoryBean;
import com.calvatro.soa.common.dto.ClientProfile;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * The ad service as it runs, on database ad_test with the rows of ad-data.sql (laid before the
 * program starts, so that its start-up jobs see them) and GreenMail as its SMTP server.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/ad_test?createDatabaseIfNotExist=true")
public abstract class ServiceTestBase {

    protected static final GreenMail MAIL = new GreenMail(new ServerSetup(3025, "127.0.0.1", "smtp"));
    protected static final JdbcTemplate JDBC;

    static {
        // Runs once per JVM, when the class loads. The database is kept between runs, so
        // schema.sql and ad-data.sql run again on whatever the previous run left.
        MAIL.start();
        DriverManagerDataSource dataSource = new DriverManagerDataSource(
                "jdbc:mariadb://127.0.0.1:3306/ad_test?createDatabaseIfNotExist=true", "root", "");
        ResourceDatabasePopulator populator = new ResourceDatabasePopulator(new ClassPathResource("db/schema.sql"), new ClassPathResource("ad-data.sql"));
        populator.setSqlScriptEncoding("UTF-8");
        populator.execute(dataSource);
        JDBC = new JdbcTemplate(dataSource);
    }

    @LocalServerPort
    protected int port;

    protected <T> T remote(Class<T> serviceInterface) {
        // This is set before each client is built and overwrites the previous value for the whole
        // JVM.
        System.setProperty("soa.url", "http://127.0.0.1:" + port + "/soa");
        return serviceInterface.cast(new SoaClientFactoryBean(serviceInterface, new ClientProfile()).getObject());
    }

    protected SOAAdSourceService adService() {
        return remote(SOAAdSourceService.class);
    }
}
