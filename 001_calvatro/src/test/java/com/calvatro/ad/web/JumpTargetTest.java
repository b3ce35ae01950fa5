package com.calvatro.ad.web;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

class JumpTargetTest extends WebTestBase {

    @Test
    void productsBrandsAndCategoriesFromTheProductStandIns() throws Exception {
        assertEquals("http://img.local/p1001.jpg", call("/adSource/getProduct", "\"P1001\"").get("data").asText());
        assertEquals("-1", call("/adSource/getProduct", "\"P9999\"").get("code").asText());
        assertEquals("0", call("/adSource/getProductByKeyWord", "\"tea\"").get("code").asText());
        assertEquals("-1", call("/adSource/getProductByKeyWord", "\"juice\"").get("code").asText());

        String page = "{\"productKeyword\":\"tea\",\"currentPage\":2,\"itemPerPage\":1}";
        JsonNode selection = call("/adSource/queryProductList", page).get("data");
        assertEquals("Black tea 250g", selection.get("merchantProductResult").get(0).get("productName").asText());
        assertEquals(2, selection.get("total").asInt());
        assertEquals("Black tea 250g", call("/adSource/queryProductList1", page).get("data").get("merchantProductResult").get(0).get("productName").asText());
        assertEquals("Black tea 250g", call("/adSource/queryProductList2", page).get("data").get("products").get(0).get("productName").asText());

        JsonNode brands = call("/adSource/queryBrandList", "{\"name\":\"Mountain\",\"currentPage\":2,\"itemPerPage\":1}").get("data");
        assertEquals(2, brands.get("total").asInt());
        assertEquals("Mountain Spring", brands.get("brandList").get(0).get("name").asText());

        String tree = mvc.perform(get("/adSource/getCategoryTree").contentType("application/json").param("channelCodes", "110001")).andReturn().getResponse().getContentAsString();
        assertEquals(2, new com.fasterxml.jackson.databind.ObjectMapper().readTree(tree).get("data").get(0).get("children").size());
    }

    @Test
    void cmsPagesAndTheirLinksFromTheCmsStandIns() throws Exception {
        JsonNode pages = call("/adSource/queryCmsList", "{\"platform\":2}").get("data");
        assertEquals(1, pages.get("total").asInt());
        assertEquals("Spring sale", pages.get("listObj").get(0).get("name").asText());
        assertEquals("/cms/view/h5/401", call("/adSource/queryCmsUrl", "{\"jumpType\":5,\"cmsId\":\"401\"}").get("data").asText());
    }
}
