/*
 * Checks the floor endpoints through WebTestBase.call on their "0" or "-1" answer codes and on the
 * database. Floors must be unique by code and by name. Page floors must reject a repeated code,
 * keep their placed sort number and ad code, and reject a taken sort number, a platform that
 * already has a channel, or an empty platform list. Floor channels must add platforms, remove
 * single platforms and reject an empty channel list. Request keys are spelled plateforms and
 * plaformChannels, as the tests send them.
 */
package com.calvatro.ad.web;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class FloorTest extends WebTestBase {

    /**
     * Returns only the answer code, "0" on success and "-1" on a rejected request.
     */
    private String code(String path, String json) throws Exception {
        return call("/floor/" + path, json).get("code").asText();
    }

    @Test
    void floorsAreSavedOnceByCodeAndName() throws Exception {
        assertEquals("0", code("saveFloor", "{\"floorCode\":\"F1\",\"floorName\":\"Hot\"}"));
        // A second floor with code F1 is rejected even though its name is new.
        assertEquals("-1", code("saveFloor", "{\"floorCode\":\"F1\",\"floorName\":\"Other\"}"));
        assertEquals("-1", code("checkFloorNameUnique", "{\"floorName\":\"Hot\"}"));
        // An unused code such as F9 passes the check.
        assertEquals("0", code("checkFloorCodeUnique", "{\"floorCode\":\"F9\"}"));
        assertEquals("F1", call("/floor/queryFloorCode", "{}").get("data").get(0).get("floorCode").asText());
        assertEquals("Hot", call("/floor/queryFloorName", "{}").get("data").get(0).get("floorName").asText());
        assertEquals(1, call("/floor/queryForFloorList", "{\"pageNum\":1,\"pageSize\":10}").get("data").get("totalItem").asInt());
    }

    @Test
    void pageFloorsAreAddedPlacedAndChecked() throws Exception {
        call("/floor/pageFloorAdd", "{\"pageType\":1,\"floorCode\":\"F2\",\"floorName\":\"Top\",\"componentType\":1,\"plateforms\":[\"2\",\"3\"]}");
        // A second page floor with code F2 is rejected.
        assertEquals("-1", code("pageFloorAdd", "{\"pageType\":1,\"floorCode\":\"F2\",\"floorName\":\"Again\",\"plateforms\":[\"2\"]}"));
        String floorId = JDBC.queryForObject("SELECT id FROM floor WHERE floor_code = 'F2'", String.class);
        JsonNode pages = call("/floor/pageFloor", "{\"pageNum\":1,\"pageSize\":10}").get("data");
        // pageFloor returns platforms as numbers, [2,3], although the request sent them as
        // strings.
        assertEquals("[2,3]", pages.get("floors").get(0).get("platforms").toString());

        call("/floor/pageFloorSave", "{\"pageType\":1,\"plateforms\":[\"2\"],\"floorChannels\":[{\"floorId\":\"" + floorId + "\",\"sortNo\":3,\"adCode\":\"banner\"}]}");
        JsonNode infos = call("/floor/floorInfos", "{\"pageType\":1}").get("data");
        assertEquals(3, infos.get(0).get("sortNo").asInt());
        assertEquals("banner", infos.get(0).get("adCode").asText());
        // Sort number 3 on page type 1 is taken by F2, so it fails for another floor id; the floor
        // itself may move to 4.
        assertEquals("-1", code("checkFloorSortNoUnique", "{\"floorId\":\"0\",\"pageType\":1,\"sortNo\":3}"));
        assertEquals("0", code("checkFloorSortNoUnique", "{\"floorId\":\"" + floorId + "\",\"pageType\":1,\"sortNo\":4}"));
        // Platform 2 already has a channel of this floor, so the check fails.
        assertEquals("-1", code("checkFloorChannelByPlatform", "{\"floorId\":\"" + floorId + "\",\"platformCode\":2}"));
        // A save with an empty platform list is rejected.
        assertEquals("-1", code("pageFloorSave", "{\"pageType\":1,\"plateforms\":[]}"));
    }

    @Test
    void floorChannelsAreSavedListedAndRemovedByPlatform() throws Exception {
        call("/floor/saveFloor", "{\"floorCode\":\"F7\",\"floorName\":\"Seven\"}");
        String floor = "{\"floorId\":\"" + JDBC.queryForObject("SELECT id FROM floor WHERE floor_code = 'F7'", String.class) + "\"";
        call("/floor/saveFloorChannel", floor + ",\"plaformChannels\":[{\"platformCode\":2,\"channels\":[{\"sortNo\":1}]}],"
                + "\"floorChannels\":[{\"platformCode\":2},{\"platformCode\":3}]}");
        // The single save adds platform 4 and keeps the earlier platforms 2 and 3.
        call("/floor/saveSingleFloorChannel", floor + ",\"plaformChannels\":[{\"platformCode\":4,\"channels\":[{\"sortNo\":2}]}]}");
        // queryFloorChannels returns the platforms as strings, unlike pageFloor.
        assertEquals("[\"2\",\"3\",\"4\"]", call("/floor/queryFloorChannels", floor + "}").get("data").get("plateforms").toString());

        // Only platform 3 is removed; 2 and 4 remain.
        call("/floor/delFloorChannelByPlatform", floor + ",\"plateforms\":[\"3\"]}");
        assertEquals("[\"2\",\"4\"]", call("/floor/queryFloorChannels", floor + "}").get("data").get("plateforms").toString());
        // A save with an empty plaformChannels list is rejected.
        assertEquals("-1", code("saveFloorChannel", floor + ",\"plaformChannels\":[]}"));
    }
}
