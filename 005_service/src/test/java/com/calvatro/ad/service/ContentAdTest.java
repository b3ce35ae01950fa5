/*
 * Asks the service for the ad matching a content id through getAdSourceListByParam and checks
 * which ad and type come back. Content 8001 gives ad 7002 of type 1, and content 8002 gives ad
 * 7001. A missing content id is answered with code 1001 rather than an exception.
 */
package com.calvatro.ad.service;

import com.calvatro.ad.model.dto.AdReadDTO;
import com.calvatro.ad.model.dto.AdSourceOutDTO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ContentAdTest extends ServiceTestBase {

    private OutputDTO<AdSourceOutDTO> byParam(Long contentId) throws Exception {
        AdReadDTO dto = new AdReadDTO();
        dto.setContentId(contentId);
        InputDTO<AdReadDTO> input = new InputDTO<>();
        input.setData(dto);
        return adService().getAdSourceListByParam(input);
    }

    @Test
    void picksTheAdWhoseAudienceTheContentMatches() throws Exception {
        OutputDTO<AdSourceOutDTO> hypertension = byParam(8001L);
        assertEquals("0", hypertension.getCode());
        assertEquals(7002L, hypertension.getData().getAdId());
        assertEquals(1, hypertension.getData().getAdType());

        assertEquals(7001L, byParam(8002L).getData().getAdId());
        assertEquals("1001", byParam(null).getCode());
    }
}
