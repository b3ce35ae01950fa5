/*
 * Checks the ad source read endpoints against fixture data through WebTestBase.call, reading the
 * data member of each JSON answer. The tests cover the list split into running, upcoming and
 * expired tabs with their counts, the merchant view, preset sources, label groups, company info
 * and the edit detail of one source.
 */
package com.calvatro.ad.web;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class AdSourceListTest extends WebTestBase {

    /**
     * Collects the name of each entry in order, so the assertions also check ordering.
     */
    private static List<String> names(JsonNode list) {
        List<String> names = new ArrayList<>();
        list.forEach(source -> names.add(source.get("name").asText()));
        return names;
    }

    @Test
    void tabsSplitRunningUpcomingAndExpiredAndMerchantsSeeTheirOwn() throws Exception {
        // tabType 0 returns three lists at once: list1 running, list2 upcoming, list3 expired;
        // count1 counts list1 only.
        JsonNode all = call("/adSource/querySourceList", "{\"tabType\":0}").get("data");
        assertEquals(List.of("Running", "Running two"), names(all.get("list1")));
        assertEquals(2, all.get("count1").asInt());
        assertEquals("H5 shop", all.get("list1").get(0).get("channels").asText());
        assertEquals(List.of("Upcoming"), names(all.get("list2")));
        assertEquals(List.of("Expired"), names(all.get("list3")));

        // The three-argument call with true gives, for tabType 1, a running list holding only
        // "Merchant ad".
        assertEquals(List.of("Merchant ad"), names(call("/adSource/querySourceList", "{\"tabType\":1}", true).get("data").get("list1")));
    }

    @Test
    void presetSourcesLabelsAndCompanyInfo() throws Exception {
        // nowDate is the current time in milliseconds; the preset list comes back as "Running two"
        // before "Running", the reverse of the tab list order.
        JsonNode preset = call("/adSource/queryPresetSource", "{\"adCodeId\":11,\"areaCode\":330100,\"nowDate\":" + System.currentTimeMillis() + "}").get("data");
        assertEquals(List.of("Running two", "Running"), names(preset.get("list")));

        JsonNode labels = call("/adSource/getAdvertisingLabels", "{}").get("data");
        assertEquals("Crowd", labels.get(0).get("labelGroupName").asText());
        assertEquals("[\"spring\",\"summer\"]", labels.get(1).get("labels").toString());

        assertEquals(1, call("/adSource/getCompanyInfo", "{}").get("data").get("areaFlag").asInt());
    }

    @Test
    void detailOfOneSourceForEditing() throws Exception {
        // The body is a bare id rather than a JSON object, and the detail sits under
        // adSourceDetail.
        JsonNode detail = call("/adSource/initAdSourceDetail", "3000000000001").get("data").get("adSourceDetail");
        assertEquals("Running", detail.get("name").asText());
        assertEquals(11, detail.get("adCodeId").asLong());
        assertEquals("[\"2\"]", detail.get("platforms").toString());
        assertEquals("[\"110001\"]", detail.get("channels").toString());
    }
}
