/*
 * Checks the product, brand, category and CMS lookups under /adSource against the seeded rows;
 * most calls post JSON and read the reply's code and data fields, where code "-1" marks no match.
 */
package com.calvatro.ad.web;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

class JumpTargetTest extends WebTestBase {

    @Test
    void productsBrandsAndCategoriesFromTheProductStandIns() throws Exception {
        // A bare JSON string is the product code, and data is that product's image URL.
        assertEquals("http://img.local/p1001.jpg", call("/adSource/getProduct", "\"P1001\"").get("data").asText());
        assertEquals("-1", call("/adSource/getProduct", "\"P9999\"").get("code").asText());
        assertEquals("0", call("/adSource/getProductByKeyWord", "\"tea\"").get("code").asText());
        assertEquals("-1", call("/adSource/getProductByKeyWord", "\"juice\"").get("code").asText());

        // With two items a page, page 2 starts at the third of three matches, while total still
        // counts all three.
        JsonNode selection = call("/adSource/queryProductList", "{\"currentPage\":2,\"itemPerPage\":2}").get("data");
        assertEquals("Coffee beans 1kg", selection.get("merchantProductResult").get(0).get("productName").asText());
        assertEquals(3, selection.get("total").asInt());
        String page = "{\"productKeyword\":\"tea\",\"currentPage\":2,\"itemPerPage\":2}";
        // Both variants filter alike but name the result array differently.
        assertEquals(List.of("Oolong tea sample"), call("/adSource/queryProductList1", page).get("data").get("merchantProductResult").findValuesAsText("productName"));
        assertEquals(List.of("Oolong tea sample"), call("/adSource/queryProductList2", page).get("data").get("products").findValuesAsText("productName"));

        // One brand a page, so page 2 holds the second of the two brands matching the name.
        JsonNode brands = call("/adSource/queryBrandList", "{\"name\":\"Mountain\",\"currentPage\":2,\"itemPerPage\":1}").get("data");
        assertEquals(2, brands.get("total").asInt());
        assertEquals("Mountain Spring", brands.get("brandList").get(0).get("name").asText());

        // A GET with a query parameter, so call is bypassed and the reply is parsed here.
        String tree = mvc.perform(get("/adSource/getCategoryTree").contentType("application/json").param("channelCodes", "110001")).andReturn().getResponse().getContentAsString();
        assertEquals(2, new com.fasterxml.jackson.databind.ObjectMapper().readTree(tree).get("data").get(0).get("children").size());
    }

    @Test
    void cmsPagesAndTheirLinksFromTheCmsStandIns() throws Exception {
        // Sent with the merchant headers.
        JsonNode pages = call("/adSource/queryCmsList", "{\"platform\":2}", true).get("data");
        assertEquals(1, pages.get("total").asInt());
        assertEquals("Tea house corner", pages.get("listObj").get(0).get("name").asText());
        // jumpType 5 with a page id yields a path with no host.
        assertEquals("/cms/view/h5/401", call("/adSource/queryCmsUrl", "{\"jumpType\":5,\"cmsId\":\"401\"}").get("data").asText());
    }
}
