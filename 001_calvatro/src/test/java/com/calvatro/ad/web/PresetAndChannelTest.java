/*
 * Saves, lists and deletes ad presets for ad code 11, checking that a new preset closes the preset
 * before it, then reads the channel map.
 */
package com.calvatro.ad.web;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PresetAndChannelTest extends WebTestBase {

    @Test
    void savedPresetIsListedEndsThePresetBeforeItAndCanBeDeleted() throws Exception {
        // Two hours (7,200,000 ms) ahead, so the preset falls among nextPresets, not pastPresets.
        long timePoint = System.currentTimeMillis() + 7200000;
        // the company is the signed-in user's (1), whatever the body says
        call("/adSource/saveAdPreset", "{\"adCodeId\":11,\"companyId\":2,\"name\":\"evening\",\"areaCode\":330100,\"timePoint\":" + timePoint
                + ",\"sortJson\":\"{\\\"adPreset\\\":[{\\\"adSourceId\\\":3000000000001,\\\"sort\\\":0}]}\"}");
        assertEquals(1, JDBC.queryForObject("SELECT company_id FROM ad_preset WHERE name = 'evening'", Long.class));
        JsonNode presets = call("/adSource/queryPresetList", "{\"adCodeId\":11,\"companyId\":2,\"pageNum\":1,\"pageSize\":10}").get("data");
        assertEquals("evening", presets.get("nextPresets").get(0).get("name").asText());
        assertEquals("Hangzhou", presets.get("pastPresets").get(0).get("areaName").asText());
        // Preset 71 from the seed rows now ends where the new one starts; UNIX_TIMESTAMP gives
        // seconds, so the millisecond time point is divided by 1000, which drops its remainder.
        assertEquals(timePoint / 1000, JDBC.queryForObject("SELECT UNIX_TIMESTAMP(end_time) FROM ad_preset WHERE id = 71", Long.class));

        Long id = JDBC.queryForObject("SELECT id FROM ad_preset WHERE name = 'evening'", Long.class);
        call("/adSource/deleteAdPreset", "{\"id\":" + id + "}");
        // After the delete no upcoming preset is left for the company.
        assertEquals(0, call("/adSource/queryPresetList", "{\"adCodeId\":11,\"companyId\":1}").get("data").get("nextPresetcount").asInt());
    }

    @Test
    void channelMapIsKeyedByCode() throws Exception {
        JsonNode channels = call("/channel/queryChannelMap", "{}").get("data");
        // Keys are the channel code strings, leading zeros kept.
        assertEquals("Mini shop", channels.get("0000970003").get("channelName").asText());
        assertEquals(2, channels.size());
    }
}
