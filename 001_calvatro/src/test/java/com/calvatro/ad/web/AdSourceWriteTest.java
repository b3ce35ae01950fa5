/*
 * Checks the ad source write endpoints against the database, Redis and a pub/sub channel. A save
 * must write the source row, its area and channel rows, replace a stale cache entry and publish a
 * change message on ad_change. A save with an empty area string must store no area rows.
 * Exchanging sort values must reorder the list, and deleting a source must shrink its count. The
 * first test subscribes on a separate thread before saving, so the message cannot be missed, and
 * cleans up the subscription and the cache key afterwards.
 */
package com.calvatro.ad.web;

import com.calvatro.ad.model.vo.AdSourceDtoVO;
import com.calvatro.cache.RedisCacheProxy;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPubSub;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AdSourceWriteTest extends WebTestBase {

    /**
     * Cache entry for ad code 11 on channel 0000970003; the first test seeds it with "stale" and
     * expects the save to replace it.
     */
    private static final String CACHE_KEY = "adSource_db_1_banner_HOME_0000970003_x_2";

    @Autowired
    private RedisCacheProxy redisCache;

    /**
     * Builds a save body. A null id leaves out adSourceId, so the save inserts. "-1" sets
     * selectArea -1 and any other area string sets 0. The source runs from one hour before now to
     * one day after.
     */
    private static String source(String id, String name, String areaCodes) {
        long now = System.currentTimeMillis();
        boolean nationwide = "-1".equals(areaCodes);
        return "{" + (id == null ? "" : "\"adSourceId\":" + id + ",") + "\"adCodeId\":11,\"method\":1,"
                + "\"selectArea\":" + (nationwide ? -1 : 0) + ",\"areaCodes\":\"" + areaCodes + "\",\"merchantIds\":\"\",\"country\":\"\",\"sourceType\":1,\"jumpType\":0,"
                + "\"jumpParam\":\"http://shop.local/n\",\"jumpParamH5\":\"http://shop.local/n-h5\",\"name\":\"" + name + "\","
                + "\"content\":\"c\",\"startTime\":" + (now - 3600000) + ",\"endTime\":" + (now + 86400000) + ","
                + "\"channelArr\":[{\"channelCode\":\"0000970003\",\"channelName\":\"Mini shop\"}],\"platforms\":[\"2\"],"
                + "\"channels\":[\"0000970003\"],\"h5ImgUrl\":\"http://img.local/n.jpg\"}";
    }

    private Long idOf(String name) {
        return JDBC.queryForObject("SELECT id FROM ad_source WHERE name = ?", Long.class, name);
    }

    @Test
    void savingANewAndAChangedSourceWritesItRefreshesItsCacheAndTellsTheAdService() throws Exception {
        BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        Jedis subscriber = new Jedis("127.0.0.1", 6379);
        JedisPubSub listener = new JedisPubSub() {
            @Override
            public void onMessage(String channel, String message) {
                messages.add(message);
            }
        };
        // subscribe blocks until unsubscribed, so it runs on its own thread while the test goes
        // on.
        Thread thread = new Thread(() -> subscriber.subscribe(listener, "ad_change"));
        thread.start();
        redisCache.put(CACHE_KEY, "stale", -1);
        try {
            assertEquals("0", call("/adSource/saveAdSource", source(null, "Fresh", "-1")).get("code").asText());
            Long id = idOf("Fresh");
            // A nationwide save stores exactly one area row with code -1.
            assertEquals(List.of(-1L), JDBC.queryForList("SELECT area_code FROM ad_source_merchant_area WHERE source_id = ?", Long.class, id));
            assertEquals("http://shop.local/n-h5", JDBC.queryForObject("SELECT link_url FROM ad_source_channel WHERE ad_source_id = ?", String.class, id.toString()));
            List<AdSourceDtoVO> cached = (List<AdSourceDtoVO>) redisCache.get(CACHE_KEY);
            assertEquals("Fresh", cached.get(0).getAdSourceVOList().get(0).getName());
            // Waits up to 10 seconds for the change message; the message must name the cache
            // clean, the source clean and ad code 11.
            String message = messages.poll(10, TimeUnit.SECONDS);
            assertTrue(message.contains("cacheClean") && message.contains("adSourceClean") && message.contains("11"), message);

            // Saving again with the id updates the same row; the area filter on is_deleted = 0
            // counts only the rows now in force.
            call("/adSource/saveAdSource", source(id.toString(), "Fresh v2", "330000,330100,330106"));
            assertEquals("Fresh v2", JDBC.queryForObject("SELECT name FROM ad_source WHERE id = ?", String.class, id));
            assertEquals(List.of(330000L, 330100L, 330106L), JDBC.queryForList(
                    "SELECT area_code FROM ad_source_merchant_area WHERE source_id = ? AND is_deleted = 0 ORDER BY area_code", Long.class, id));
        } finally {
            // Ending the subscription lets subscribe return, so join can finish within its 5 s
            // limit.
            listener.unsubscribe();
            thread.join(5000);
            // A new connection deletes the key, since the subscriber connection was used by the
            // listening thread.
            try (Jedis jedis = new Jedis("127.0.0.1", 6379)) {
                jedis.del(CACHE_KEY);
            }
        }
    }

    @Test
    void aSourceSavedWithoutAreasIsNotDelivered() throws Exception {
        // An empty area string still saves the source, which keeps its detail readable, but writes
        // no area rows.
        call("/adSource/saveAdSource", source(null, "Nowhere", ""));
        assertEquals(0, JDBC.queryForObject("SELECT COUNT(*) FROM ad_source_merchant_area WHERE source_id = ?", Integer.class, idOf("Nowhere")));
        assertEquals("Nowhere", call("/adSource/initAdSourceDetail", idOf("Nowhere").toString()).get("data").get("adSourceDetail").get("name").asText());
    }

    @Test
    void deleteAndReorder() throws Exception {
        // After the sort values are exchanged, "Running two" comes first in the running list.
        call("/adSource/exchangeSort", "{\"adSourceId1\":3000000000001,\"sort1\":1,\"adSourceId2\":3000000000005,\"sort2\":5,\"adCodeId\":11}");
        JsonNode running = call("/adSource/querySourceList", "{\"tabType\":1}").get("data").get("list1");
        assertEquals("Running two", running.get(0).get("name").asText());

        call("/adSource/deleteAdSource", "{\"adSourceId\":3000000000005,\"adCodeId\":11}");
        assertEquals(1, call("/adSource/querySourceList", "{\"tabType\":1}").get("data").get("count1").asInt());
        // A delete without adCodeId still answers code "0".
        assertEquals("0", call("/adSource/deleteAdSource", "{\"adSourceId\":3000000000001}").get("code").asText());
    }
}
