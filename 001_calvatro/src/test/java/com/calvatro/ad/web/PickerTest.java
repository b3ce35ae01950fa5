/*
 * Checks the area, merchant and store pickers under /adSource: area names and trees by area code,
 * the areas in use for an ad code, and paged merchant and store searches.
 */
package com.calvatro.ad.web;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PickerTest extends WebTestBase {

    @Test
    void areasMerchantsAndStoresOfTheCompany() throws Exception {
        assertEquals("Zhejiang", call("/adSource/initProvince", "{}").get("data").get(0).get("name").asText());
        // The two codes answer a single name.
        assertEquals("[\"Hangzhou\"]", call("/adSource/areaTextInit", "[330100,330106]").get("data").toString());
        JsonNode tree = call("/adSource/getAreaTree", "[330000]").get("data").get("330000");
        assertEquals("Xihu", tree.get("children").get(0).get("children").get(0).get("name").asText());
        // An empty code list is refused with code -1.
        assertEquals("-1", call("/adSource/getAreaTree", "[]").get("code").asText());
        JsonNode inUse = call("/adSource/initAreaCodeList", "{\"adCodeId\":11}").get("data");
        assertEquals(1, inUse.size());
        assertEquals(330100, inUse.get(0).get("code").asInt());

        // count is the number of all matches, while list holds only the one-item page.
        JsonNode merchants = call("/adSource/searchMerchant", "{\"pageNum\":1,\"pageSize\":1}").get("data");
        assertEquals(2, merchants.get("count").asInt());
        assertEquals(1, merchants.get("list").size());
        JsonNode stores = call("/adSource/searchStore", "{\"merchantId\":11}").get("data");
        assertEquals(1, stores.get("count").asInt());
        assertEquals("Coffee corner Station", stores.get("list").get(0).get("name").asText());
        // With no merchantId but with the merchant headers, only that merchant's store is listed.
        JsonNode ownStores = call("/adSource/searchStore", "{}", true).get("data");
        assertEquals(1, ownStores.get("list").size());
        assertEquals("Tea house West Lake", ownStores.get("list").get(0).get("name").asText());
    }
}
