/*
 * Base of the web tests: the schema is laid once from a static block, the seed rows again for
 * every test instance, and call posts JSON through MockMvc and parses the reply.
 */
package com.calvatro.ad.web;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The admin web as it runs, on database ad_test with the rows of web-data.sql, laid again before
 * each test.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/ad_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc
public abstract class WebTestBase {

    protected static final JdbcTemplate JDBC;
    /**
     * A plain data source on the same URL as the spring.datasource.url property, so rows written
     * here are the rows the application reads.
     */
    private static final DriverManagerDataSource DATA_SOURCE = new DriverManagerDataSource(
            "jdbc:mariadb://127.0.0.1:3306/ad_test?createDatabaseIfNotExist=true", "root", "");

    static {
        // Static initializers run in textual order, so DATA_SOURCE is already set here; the class
        // initializes once per JVM, so schema.sql runs once however many subclasses there are.
        new ResourceDatabasePopulator(new ClassPathResource("db/schema.sql")).execute(DATA_SOURCE);
        JDBC = new JdbcTemplate(DATA_SOURCE);
    }

    @Autowired
    protected MockMvc mvc;

    private final ObjectMapper mapper = new ObjectMapper();

    protected WebTestBase() {
        // JUnit Jupiter builds a new instance for each test method by default, and that is what
        // reruns the seed script before every test.
        new ResourceDatabasePopulator(new ClassPathResource("web-data.sql")).execute(DATA_SOURCE);
    }

    /**
     * Posts JSON as the platform user, or as merchant 10 when merchant is set, and answers the
     * JSON reply.
     */
    protected JsonNode call(String path, String json, boolean merchant) throws Exception {
        MockHttpServletRequestBuilder request = post(path).contentType(MediaType.APPLICATION_JSON).content(json);
        if (merchant) {
            request.header("X-Platform-Id", "2").header("X-Merchant-Ids", "10");
        }
        // Without merchant no identity headers are sent; the reply body is read as text and parsed
        // whole.
        return mapper.readTree(mvc.perform(request).andReturn().getResponse().getContentAsString());
    }

    protected JsonNode call(String path, String json) throws Exception {
        return call(path, json, false);
    }
}
