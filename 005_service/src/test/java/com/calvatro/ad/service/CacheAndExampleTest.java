package com.calvatro.ad.service;

import com.calvatro.ad.interfaces.read.SOAExampleRead;
import com.calvatro.ad.interfaces.write.SOAExampleWrite;
import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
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
import static org.junit.jupiter.api.Assertions.assertFalse;

@ExtendWith(OutputCaptureExtension.class)
class CacheAndExampleTest extends ServiceTestBase {

    @Test
    void cacheCleanMessagesAndCallsAreTakenAndTheNextDeliveryShowsTheChange(CapturedOutput output) throws Exception {
        adService().clearAdSourceCache(11L);
        adService().clearAdBaseCache(11L);
        adService().reSetPresetById(72L);
        JDBC.update("UPDATE ad_source SET name = 'Spring banner v2' WHERE id = 31");
        try {
            Producer producer = ProducerFactoryImpl.getInstance().createProducer(Destination.topic("ad_change"), new ProducerConfig());
            producer.sendMessage(Collections.singletonMap("adBaseClean", "12"), "otherFilter", ProtocolType.JSON);
            producer.sendMessage(Collections.singletonMap("adSourceClean", "11"), "cacheClean", ProtocolType.JSON);
            await().atMost(Duration.ofSeconds(10)).until(() -> output.getAll().contains("consumer product : {\"adSourceClean\":\"11\"}"));
            assertFalse(output.getAll().contains("{\"adBaseClean\":\"12\"}"));

            AdReadDTO dto = new AdReadDTO(1L, 2, "HOME_H5", "banner", "110001");
            dto.setAreaCode(330100L);
            dto.setMerchantId(-1L);
            dto.setStoreId(-1L);
            assertEquals("Spring banner v2", adService().getAdSourceList(dto).get("banner").get(3).getName());
        } finally {
            JDBC.update("UPDATE ad_source SET name = 'Spring banner' WHERE id = 31");
        }
    }

    @Test
    void exampleServicesAnswerOverSoa() {
        assertEquals(49, remote(SOAExampleRead.class).test(7));
        assertEquals(64, remote(SOAExampleWrite.class).test(8));
    }
}
