/*
 * Runs against the live service. One test follows two presets through the reload and the two ways
 * of resetting them; the other calls the example read and write services over SOA. Console output
 * is captured so the test can wait for the consumer's log line.
 */
package com.calvatro.ad.service;

import com.calvatro.ad.interfaces.read.SOAExampleRead;
import com.calvatro.ad.interfaces.write.SOAExampleWrite;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import java.time.Duration;
import java.util.Collections;

import static org.awaitility.Awaitility.await;
import static org.junit.jupiter.api.Assertions.assertEquals;

@ExtendWith(OutputCaptureExtension.class)
class CacheAndExampleTest extends ServiceTestBase {

    /**
     * A preset that is deleted after the 5-second reload cached it is still written back when it comes due (the reload
     * keeps its old entries when it finds no preset), unless it is reset: by the call over SOA or by its clean message.
     */
    @Test
    void deletedPresetsResetByCallAndByMessageAreNotWrittenBack(CapturedOutput output) throws Exception {
        // Both presets come due 12 seconds after insert and would set ads 35 and 36 to sort 9.
        JDBC.update("INSERT INTO ad_preset (id, ad_code_id, company_id, area_code, time_point, sort_json) VALUES"
                + " (75, 12, 2915, -1, NOW() + INTERVAL 12 SECOND, '{\"adPreset\":[{\"adSourceId\":35,\"sort\":9}]}'),"
                + " (76, 12, 2915, -1, NOW() + INTERVAL 12 SECOND, '{\"adPreset\":[{\"adSourceId\":36,\"sort\":9}]}')");
        try {
            // Sleeps past one reload so that both rows are already cached when they are marked
            // deleted.
            Thread.sleep(6000);
            JDBC.update("UPDATE ad_preset SET is_deleted = 1 WHERE id IN (75, 76)");
            adService().reSetPresetById(75L);
            ProducerFactoryImpl.getInstance().createProducer(Destination.topic("ad_change"), new ProducerConfig())
                    .sendMessage(Collections.singletonMap("adPresetClean", "76"), "cacheClean", ProtocolType.JSON);
            // Waits until the consumer logs the clean message for 76, so the reset is known to
            // have run before time moves on.
            await().atMost(Duration.ofSeconds(5)).until(() -> output.getAll().contains("consumer product : {\"adPresetClean\":\"76\"}"));

            // Another 12 seconds puts the test past the due time (6 + 12 = 18 > 12). Sorts 1 and 2
            // therefore show that neither preset was written back.
            Thread.sleep(12000);
            assertEquals(1, JDBC.queryForObject("SELECT sort FROM ad_source_merchant_area WHERE id = 45", Integer.class));
            assertEquals(2, JDBC.queryForObject("SELECT sort FROM ad_source_merchant_area WHERE id = 46", Integer.class));
        } finally {
            JDBC.update("DELETE FROM ad_preset WHERE id IN (75, 76)");
            JDBC.update("UPDATE ad_source_merchant_area SET sort = 1 WHERE id = 45");
            JDBC.update("UPDATE ad_source_merchant_area SET sort = 2 WHERE id = 46");
        }
    }

    @Test
    void exampleServicesAnswerOverSoa() {
        // 7 gives 49 and 8 gives 64, so each example service answers with the square of its
        // argument.
        assertEquals(49, remote(SOAExampleRead.class).test(7));
        assertEquals(64, remote(SOAExampleWrite.class).test(8));
    }
}
